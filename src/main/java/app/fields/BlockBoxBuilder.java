/*
 * Builds per-side box metrics for block layout from resolved CSS properties and a stack of box
 * states. createBlockBox and createAnonymousBox read the current box (top of boxStack) and the
 * current style frame (top of styleStack) to produce a new BoxState whose four MarginSlots hold
 * side totals. resolveMargins lazily collapses the slots across the whole box stack into the four
 * collapse fields while dirty is set, and buildBoxMetrics packages those results. The instance
 * methods peek both stacks, so they expect a box and a frame to be present already.
 */
package app.fields;

// Builder for block box models
public final class BlockBoxBuilder {
    /**
     * Compared against 2 in createBlockBox to decide whether a defaulted bottom margin is marked
     * explicit.
     */
    public int nestingLevel;
    /**
     * Stack of BoxState; getCurrentBox peeks it, and collapseMargins walks its entries from
     * startIndex on.
     */
    public app.render.ObjectStack boxStack;
    /**
     * Cached by resolveMargins and only recomputed while dirty is true; topCollapse and
     * rightCollapse may stay negative, while bottom and left are clamped at zero.
     */
    public SideMetrics topCollapse;
    public SideMetrics rightCollapse;
    public SideMetrics bottomCollapse;
    public SideMetrics leftCollapse;
    /**
     * Stack of StyleFrame; its top supplies the offset mode and pending top margin, and it
     * receives collapsedValue.
     */
    public app.render.ObjectStack styleStack;
    /**
     * When true, the next resolveMargins call recomputes all four collapse fields; resolveMargins
     * clears it.
     */
    public boolean dirty;
    /**
     * In getMarginLength, selects a fixed multiplier of 12 in place of the context font size.
     */
    public boolean hasEm;
    /**
     * In getMarginLength, selects the element default margin as the base; when false the fallback
     * is always 0.
     */
    public boolean hasPercent;

    // Extract margin value from CSS properties
    public static double extractMarginValue(LayoutContext context, String property) {
        // A missing property gives 0, and a converted length matching -1.7976931348623157E308
        // under MathUtil.nearlyEqual is also returned as 0, so that value never reaches the side
        // totals.
        PropertyValueNode node = context.properties.lookup(property);
        if (node != null) {
            double rawValue = CssValues.toLength(node.value);
            return (app.render.MathUtil.nearlyEqual(rawValue, -1.7976931348623157E308, 1.0E-10d)) ? 0.0d : rawValue;
        }
        return 0.0d;
    }

    // Extract padding value when the property holds a value of kind 1
    public static double extractPaddingValue(LayoutContext context, String property) {
        PropertyValueNode node = context.properties.lookup(property);
        if (node != null) {
            PropertyValue value = node.value;
            // Only values of kind 1 are converted, through toNumber on the raw form; any other
            // kind contributes 0, the same as a missing property.
            if (value.getKind() == 1) {
                double rawValue = CssValues.toNumber(value.getRaw());
                return (app.render.MathUtil.nearlyEqual(rawValue, -1.7976931348623157E308, 1.0E-10d)) ? 0.0d : rawValue;
            }
        }
        return 0.0d;
    }

    // Extract border width if border style is visible
    public static double extractBorderWidth(LayoutContext context, String property) {
        String styleProp = property.concat("-style");
        PropertyValueNode styleNode = context.properties.lookup(styleProp);
        // The width counts only when a style is present and is not none; hidden is not tested
        // here. Without a width property the result is 0 even when a style is visible.
        if (styleNode == null || styleNode.value.matches(Keywords.NONE)) {
            return 0.0d;
        }

        String widthProp = property.concat("-width");
        PropertyValueNode widthNode = context.properties.lookup(widthProp);
        if (widthNode != null) {
            return CssValues.toBorderWidth(widthNode.value);
        }
        return 0.0d;
    }

    // Check if a property was explicitly specified
    public static boolean isPropertyExplicit(LayoutContext context, String property) {
        if (context.properties.lookup(property) != null) {
            // A present property with flag bit 1 set counts as not explicit; an absent property is
            // never explicit.
            return (context.properties.flagsOf(property) & 1) == 0;
        }
        return false;
    }

    // Get current style frame from stack
    public final StyleFrame getCurrentFrame() {
        app.render.ObjectStack stack = this.styleStack;
        stack.size();
        return (StyleFrame) stack.peek();
    }

    // Get current box state from stack
    public final BoxState getCurrentBox() {
        app.render.ObjectStack stack = this.boxStack;
        stack.size();
        return (BoxState) stack.peek();
    }

    // Ensure margins are resolved if invalidated
    public final void resolveMargins() {
        // The work is done once per dirty cycle, so repeated calls are cheap until dirty is set
        // again.
        if (this.dirty) {
            // collapseMargins maps side 0 to leftSlot, 1 to rightSlot, 2 to topSlot and 3 to
            // bottomSlot, so topCollapse is gathered from the left slots and rightCollapse from
            // the right slots, both from stack index 0 and keeping negative totals.
            this.topCollapse = collapseMargins(0, 0, true);
            this.rightCollapse = collapseMargins(0, 1, true);

            // Handle bottom margin collapsing
            if (getCurrentBox().atEdge && getCurrentBox().topMode == 2) {
                this.bottomCollapse = SideMetrics.ZERO;
            } else {
                // Gathered from the top slots and clamped at zero.
                this.bottomCollapse = collapseMargins(0, 2, false);
                // Adjust by the current frame's offset mode
                if (getCurrentFrame().offsetMode == 1) {
                    // Mode 1 subtracts the frame offset without going below zero, e.g. 20 with
                    // offset 8 gives 12 and with offset 30 gives 0; mode 2 zeroes the value. Both
                    // keep the explicit flag.
                    double adjusted = Math.max(this.bottomCollapse.value - getCurrentFrame().offset, 0.0d);
                    this.bottomCollapse = new SideMetrics(adjusted, this.bottomCollapse.explicit);
                } else if (getCurrentFrame().offsetMode == 2) {
                    this.bottomCollapse = new SideMetrics(0.0d, this.bottomCollapse.explicit);
                }
            }

            // Handle left margin collapsing
            if (getCurrentBox().atEdge && getCurrentBox().bottomMode == 2) {
                this.leftCollapse = SideMetrics.ZERO;
            } else {
                this.leftCollapse = collapseMargins(0, 3, false);
            }

            // Record the resolved left collapse value on the current frame
            getCurrentFrame().collapsedValue = this.leftCollapse.value;

            // Cleared only after all four fields and the frame have been written.
            this.dirty = false;
        }
    }

    // Build box metrics from collapsed margins
    public final BoxMetrics buildBoxMetrics() {
        // Each read is preceded by resolveMargins; since the first call clears dirty, the later
        // calls return without recomputing.
        resolveMargins();
        double bottomVal = this.bottomCollapse.value;
        resolveMargins();
        double rightVal = this.rightCollapse.value;
        resolveMargins();
        double leftVal = this.leftCollapse.value;
        resolveMargins();
        double topVal = this.topCollapse.value;
        // BoxMetrics takes values in bottom, right, left, top order, matching the explicit flags
        // copied below.
        BoxMetrics metrics = new BoxMetrics(bottomVal, rightVal, leftVal, topVal);

        resolveMargins();
        metrics.bottomExplicit = this.bottomCollapse.explicit;
        resolveMargins();
        metrics.rightExplicit = this.rightCollapse.explicit;
        resolveMargins();
        metrics.leftExplicit = this.leftCollapse.explicit;
        resolveMargins();
        metrics.topExplicit = this.topCollapse.explicit;
        return metrics;
    }

    // Collapse margins for a given side
    public final SideMetrics collapseMargins(int startIndex, int side, boolean allowNegative) {
        MarginSlot slot;
        boolean allZero = true;
        boolean hasValue = false;
        double positive = 0.0d;
        double negative = 0.0d;
        double total = 0.0d;
        // The final run may be discarded only when zeroSet holds; it starts true just for side 2
        // (the top slots), and a kind-2 slot overrides it.
        boolean zeroSet = side == 2;

        // Boxes are counted in iterator order so that entries before startIndex are skipped; every
        // caller here passes 0.
        int index = -1;
        app.render.ObjectStackIterator it = (app.render.ObjectStackIterator) this.boxStack.iterator();
        while (it.hasNext()) {
            BoxState box = (BoxState) it.next();
            index++;
            if (index < startIndex) {
                continue;
            } else {
                switch (side) {
                    case 0:
                        slot = box.leftSlot;
                        break;
                    case 1:
                        slot = box.rightSlot;
                        break;
                    case 2:
                        slot = box.topSlot;
                        break;
                    case 3:
                        slot = box.bottomSlot;
                        break;
                    default:
                        slot = BoxState.EMPTY_SLOT;
                        break;
                }
                SideMetrics metrics = slot.metrics;
                // Only explicit slots affect allZero and hasValue, so a run with no explicit slot
                // still counts as all zero.
                if (metrics.explicit) {
                    allZero = allZero && app.render.MathUtil.isZero(metrics.value);
                    hasValue = true;
                }

                double value = slot.metrics.value;
                // Within a run, the largest positive value and the most negative value are kept
                // and later summed, e.g. 10 and -4 give 6.
                if (value > 0.0d && value > positive) {
                    positive = value;
                } else if (value < 0.0d && value < negative) {
                    negative = value;
                }

                int slotKind = slot.kind;
                // A kind-2 slot ends the walk after its value has joined the run, and its
                // zeroWhenEmpty decides whether an all-zero run is dropped.
                if (slotKind == 2) {
                    zeroSet = slot.zeroWhenEmpty;
                    break;
                }

                // Kind 1 keeps the run open so the next box collapses with it; any other kind adds
                // the run to total and starts a new run. Example: values 10 (kind 1), -4 (kind 1),
                // 6 (kind 0) flush as 10 + -4 = 6, since 6 does not beat 10.
                if (slotKind != 1) {
                    total += positive + negative;
                    positive = 0.0d;
                    negative = 0.0d;
                    allZero = true;
                }
            }
        }

        // Only the unflushed last run is discarded; runs already added to total stay.
        if (zeroSet && allZero) {
            positive = 0.0d;
            negative = 0.0d;
        }

        total += positive + negative;
        // Clamping applies to the grand total, not to each run.
        if (!allowNegative && total < 0.0d) {
            total = 0.0d;
        }

        // hasValue is true when any visited slot was explicit.
        return new SideMetrics(total, hasValue);
    }

    // Get a vertical margin, falling back to a default scaled by the font size
    public final double getMarginLength(String property, ElementNode element, LayoutContext context) {
        // A present property is converted exactly as in extractMarginValue, including the sentinel
        // mapped to 0.
        PropertyValueNode node = context.properties.lookup(property);
        if (node != null) {
            double rawValue = CssValues.toLength(node.value);
            return (app.render.MathUtil.nearlyEqual(rawValue, -1.7976931348623157E308, 1.0E-10d)) ? 0.0d : rawValue;
        }

        // The fallback is base times multiplier, so with hasPercent off it is always 0; e.g. a
        // default of 1.5 with hasEm set gives 18.
        double baseValue = this.hasPercent ? DefaultMargins.forElement(element) : 0.0d;
        double multiplier = this.hasEm ? 12.0d : CssValues.fontSize(context);
        return baseValue * multiplier;
    }

    // Create anonymous block box
    public final BoxState createAnonymousBox(ElementNode element) {
        // The anonymous box has all-zero metrics; its top and bottom slots take the current box's
        // topMode and bottomMode as their second create argument, and the collapsing flag is
        // copied from the current box.
        MarginSlot leftSlot = MarginSlot.create(SideMetrics.ZERO, 0, false);
        MarginSlot rightSlot = MarginSlot.create(SideMetrics.ZERO, 0, false);
        MarginSlot topSlot = MarginSlot.create(SideMetrics.ZERO, getCurrentBox().topMode, false);
        MarginSlot bottomSlot = MarginSlot.create(SideMetrics.ZERO, getCurrentBox().bottomMode, false);

        return new BoxState(
            leftSlot, rightSlot,
            topSlot, bottomSlot,
            element.getContainer(), element.getLayer(), true, getCurrentBox().collapsing, true
        );
    }

    // Create block box from element and style context
    public final BoxState createBlockBox(ElementNode element, LayoutContext context) {
        // Horizontal sides sum margin, padding and border, e.g. margin 4 + padding 2 + border 1 =
        // 7. A side is explicit when its margin or padding is explicit, never from the border
        // alone.
        double marginLeft = extractMarginValue(context, "margin-left");
        double paddingLeft = extractPaddingValue(context, "padding-left");
        double borderLeft = extractBorderWidth(context, "border-left");
        double totalLeft = marginLeft + paddingLeft + borderLeft;
        boolean explicitLeft = isPropertyExplicit(context, "margin-left") ||
                              isPropertyExplicit(context, "padding-left");
        SideMetrics leftMetrics = new SideMetrics(totalLeft, explicitLeft);

        double marginRight = extractMarginValue(context, "margin-right");
        double paddingRight = extractPaddingValue(context, "padding-right");
        double borderRight = extractBorderWidth(context, "border-right");
        double totalRight = marginRight + paddingRight + borderRight;
        boolean explicitRight = isPropertyExplicit(context, "margin-right") ||
                               isPropertyExplicit(context, "padding-right");
        SideMetrics rightMetrics = new SideMetrics(totalRight, explicitRight);

        // Vertical sides use the margin only, with the getMarginLength fallback; explicit here
        // means the property is present, with no flag check.
        double marginTop = getMarginLength("margin-top", element, context);
        boolean explicitTop = context.properties.lookup("margin-top") != null;
        SideMetrics topMetrics = new SideMetrics(marginTop, explicitTop);

        double marginBottom = getMarginLength("margin-bottom", element, context);
        boolean explicitBottom = context.properties.lookup("margin-bottom") != null;
        SideMetrics bottomMetrics = new SideMetrics(marginBottom, explicitBottom);

        // A larger pending top value on the frame replaces the element's own top metrics,
        // including their explicit flag.
        if (getCurrentFrame().pendingTop != null && getCurrentFrame().pendingTop.value > marginTop) {
            topMetrics = getCurrentFrame().pendingTop;
        }

        // Mark the bottom margin as set in special cases
        if (getCurrentBox().collapsing && !explicitBottom && !app.render.MathUtil.isZero(marginBottom)) {
            if (element.isBlockLevel() &&
                (  !("p".equals(element.getTagName())
                   || "pre".equals(element.getTagName())
                   || "listing".equals(element.getTagName())
                   || "xmp".equals(element.getTagName())
                   || "plaintext".equals(element.getTagName())
                )
                || this.nestingLevel != 2 || getCurrentBox().bottomMode == 2)) {
                bottomMetrics = new SideMetrics(marginBottom, true);
            }
        }

        PropertyValueNode topBorderStyle = context.properties.lookup("border-top-style");
        // Unlike in extractBorderWidth, both none and hidden count as no border here.
        boolean hasTopBorder = (topBorderStyle != null
            && !topBorderStyle.value.matches(Keywords.NONE)
            && !topBorderStyle.value.matches(Keywords.HIDDEN)
        );

        PropertyValueNode bottomBorderStyle = context.properties.lookup("border-bottom-style");
        boolean hasBottomBorder = (bottomBorderStyle != null
            && !bottomBorderStyle.value.matches(Keywords.NONE)
            && !bottomBorderStyle.value.matches(Keywords.HIDDEN)
        );

        MarginSlot leftSlot = MarginSlot.create(leftMetrics, 0, false);
        MarginSlot rightSlot = MarginSlot.create(rightMetrics, 0, false);
        MarginSlot topSlot = MarginSlot.create(topMetrics, getCurrentBox().topMode, false);
        MarginSlot bottomSlot = MarginSlot.create(bottomMetrics, getCurrentBox().bottomMode, false);

        // The seventh argument is false when the element has a visible bottom border;
        // createAnonymousBox always passes true there.
        BoxState boxState = new BoxState(
            leftSlot, rightSlot,
            topSlot, bottomSlot,
            element.getContainer(), element.getLayer(),
            !hasBottomBorder,
            getCurrentBox().collapsing, true
        );

        // A visible border sets the new box's mode to 0; the slots above were already created with
        // the mode inherited from the current box.
        if (hasTopBorder) {
            boxState.topMode = 0;
        }
        if (hasBottomBorder) {
            boxState.bottomMode = 0;
        }

        return boxState;
    }
}
