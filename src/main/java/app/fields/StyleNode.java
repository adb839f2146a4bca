/*
 * Holds one typed set of paragraph, character, frame, numbering and style attributes belonging to
 * a ComplexStyle, and resolves values in layers. The get methods either read this node's own
 * collections or walk the owner's chain of base styles through findInherited, then fall back to
 * owner-level defaults. The getters and setters create collections lazily, while the has methods
 * only test for entries. hashCode, equality and copy cover all five collections.
 */
package app.fields;

public final class StyleNode implements CharAttrSource, ParaAttrSource, FrameAttrSource, TypedAttrSource, Cloneable {
    /**
     * Key under which this node sits in each style's attribute table; findInherited uses it to
     * fetch the matching node from each base style.
     */
    public final int typeId;
    public ParagraphAttributes paraProps;
    public RunAttributes charProps;
    public FrameAttributes frameProps;
    public OptionAttributes numberingProps;
    public OptionAttributes styleProps;
    /**
     * Style this node belongs to; inherited lookups start at its base style, and owner-level
     * fallbacks go through it.
     */
    public ComplexStyle owner;

    // looks the attribute up in the base styles, nearest first
    public final Object findInherited(int contains, int id) {
        ComplexStyle owner = this.owner;
        while (true) {
            Style base = owner.getBaseStyle();
            // The walk starts at the owner's base, never at the owner itself, and returns null at
            // the first base that is not a ComplexStyle.
            owner = base instanceof ComplexStyle ? (ComplexStyle) base : null;
            if (owner == null) {
                return null;
            }
            h.o4 on = (h.o4) owner.getAttrTable().index;
            // Only bases whose table passes the j check for typeId are searched; contains values
            // 0, 1 and 2 select the paragraph, character and frame collections, and any other
            // value throws.
            if (on.j(this.typeId)) {
                StyleNode m = owner.getAttrTable().get(this.typeId);

                AttributeCollection attrs;
                switch (contains) {
                    case 0:
                        attrs = m.paraProps;
                        break;
                    case 1:
                        attrs = m.charProps;
                        break;
                    case 2:
                        attrs = m.frameProps;
                        break;
                    default:
                        throw new IllegalStateException("Unexpected AttrCollectionType value.");
                }

                // A missing collection or a null value falls through to the next base, so with
                // owner, then base A with no match, then base B holding 5, the result is 5.
                if (attrs != null) {
                    Object val = attrs.get(id);
                    if (val != null)
                        return val;
                }
            }
        }
    }

    @Override
    public final Object getCharValue(int n) {
        // The order is base styles, then owner.findCharValue, then owner.styles.charDefaults; this
        // node's own charProps are not consulted here, and getProp adds that first step.
        Object variables = findInherited(1, n);
        if (variables != null) {
            return variables;
        }
        variables = this.owner.findCharValue(n, 0);

        if (variables != null) {
            return variables;
        }

        variables = this.owner.styles.charDefaults.getDefault(n);

        return variables;
    }

    @Override
    public final Object getParaProp(int id) {
        // Reads only this node's own paragraph collection, with no inheritance, and gives null
        // when that collection was never created.
        if (this.paraProps != null) {
            return this.paraProps.peek(id);
        }

        return null;
    }

    @Override
    public final Object getCharProp(int id) {
        if (this.charProps != null) {
            return this.charProps.peek(id);
        }

        return null;
    }

    @Override
    public final Object getParaValue(int id) {
        Object value = findInherited(0, id);
        // Falls back to owner.findParaValue with true when no base style supplies a value.
        return value != null ? value : this.owner.findParaValue(id, true);
    }

    @Override
    public final Object getFrameProp(int n) {
        Object object = findInherited(2, n);
        if (object != null) {
            return object;
        }

        // Frame values with no inherited entry come from the shared FrameAttributes.DEFAULTS.
        object = FrameAttributes.DEFAULTS.getDefault(n);

        return object;
    }

    @Override
    public final Object getFrameValue(int id) {
        AttributeCollection attrs = this.frameProps;
        if (attrs != null) {
            return attrs.get(id);
        }
        return null;
    }

    @Override
    public final Object getProp(int id) {
        AttributeCollection attrs = this.charProps;
        // Checks this node's own character value first, then the full inherited chain of
        // getCharValue.
        Object object = attrs != null ? attrs.get(id) : null;
        if (object != null) {
            return object;
        }

        return this.getCharValue(id);
    }

    @Override
    public final Object getStyleValue(int id) {
        RunAttributes js = this.charProps;
        // Passes 1000 and the id to lookup on this node's own character collection only, with no
        // inheritance.
        Object obj = js != null ? js.lookup(1000, id) : null;
        return obj;
    }

    @Override
    public final Object getNumberingValue(int id) {
        // Searches base styles with the same selector as frame lookups (2), then owner.defaults,
        // then owner.resolveDefault.
        Object prop = findInherited(2, id);
        if (prop != null) {
            return prop;
        }

        prop = this.owner.defaults.get(id);

        if (prop != null) {
            return prop;
        }

        prop = this.owner.resolveDefault(id);
        return prop;
    }

    public StyleNode(int typeId, ComplexStyle root) {
        super();
        this.typeId = typeId;
        this.owner = root;
    }

    public final ParagraphAttributes getParaProps() {
        // Collections are created on first request, so callers of these getters never see null;
        // the matching has methods test for entries without creating anything.
        if (this.paraProps == null) {
            this.paraProps = new ParagraphAttributes();
        }
        return this.paraProps;
    }

    public final boolean hasParaProps() {
        AttributeCollection attrs = this.paraProps;
        return attrs != null && attrs.getCount() > 0;
    }

    public final RunAttributes getCharProps() {
        if (this.charProps == null) {
            this.charProps = new RunAttributes();
        }
        return this.charProps;
    }

    public final boolean hasCharProps() {
        AttributeCollection attrs = this.charProps;
        return attrs != null && attrs.getCount() > 0;
    }

    public final FrameAttributes getFrameProps() {
        if (this.frameProps == null) {
            this.frameProps = new FrameAttributes();
        }
        return this.frameProps;
    }

    public final boolean hasFrameValues() {
        AttributeCollection attrs = this.frameProps;
        return attrs != null && attrs.getCount() > 0;
    }

    public final OptionAttributes getNumberingProps() {
        if (this.numberingProps == null) {
            this.numberingProps = new OptionAttributes();
        }
        return this.numberingProps;
    }

    public final boolean hasNumberingProps() {
        AttributeCollection attrs = this.numberingProps;
        return attrs != null && attrs.getCount() > 0;
    }

    public final OptionAttributes getStyleProps() {
        if (this.styleProps == null) {
            this.styleProps = new OptionAttributes();
        }
        return this.styleProps;
    }

    public final boolean hasStyleProps() {
        AttributeCollection attrs = this.styleProps;
        return attrs != null && attrs.getCount() > 0;
    }

    public final boolean isEquivalentTo(StyleNode m) {
        if (m == null) {
            return false;
        }
        if (this.typeId != m.typeId) {
            return false;
        }
        // Comparison goes through the getters, so as a side effect an absent collection is created
        // empty on both nodes.
        if (!(AttributeCollection.areEqual(this.getParaProps(), m.getParaProps(), Style.KEY_FILTER))) {
            return false;
        }
        if (!(AttributeCollection.areEqual(this.getCharProps(), m.getCharProps(), Style.KEY_FILTER))) {
            return false;
        }
        if (!(AttributeCollection.areEqual(this.getFrameProps(), m.getFrameProps(), Style.KEY_FILTER))) {
            return false;
        }
        if (!(AttributeCollection.areEqual(this.getNumberingProps(), m.getNumberingProps(), Style.KEY_FILTER))) {
            return false;
        }
        OptionAttributes om = this.getStyleProps();
        if (!(AttributeCollection.areEqual(om, m.getStyleProps(), Style.KEY_FILTER))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AttributeCollection attrs;
        int n = this.typeId;
        int[] iArr = Style.KEY_FILTER;
        // Each collection adds its filtered hash only when it has entries, so absent and empty
        // collections both contribute 0; for example, typeId 3 with nothing set gives 3 times 397
        // to the fifth power, with int overflow.
        boolean bl = this.hasParaProps();
        int n2 = bl ? (attrs = this.paraProps).hash(iArr) : 0;
        n = n * 397 ^ n2;
        bl = this.hasCharProps();
        n2 = bl ? (attrs = this.charProps).hash(iArr) : 0;
        n = n * 397 ^ n2;
        bl = this.hasFrameValues();
        n2 = bl ? (attrs = this.frameProps).hash(iArr) : 0;
        n = n * 397 ^ n2;
        bl = this.hasNumberingProps();
        n2 = bl ? (attrs = this.numberingProps).hash(iArr) : 0;
        n = n * 397 ^ n2;
        bl = this.hasStyleProps();
        n2 = bl ? (attrs = this.styleProps).hash(iArr) : 0;
        return n * 397 ^ n2;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // An exact class match is required; because StyleNode is final, this only rules out
        // objects of other types.
        if (StyleNode.class != object.getClass()) {
            return false;
        }
        return this.isEquivalentTo((StyleNode) object);
    }

    public final StyleNode copy() {
        try {
            // clone copies fields shallowly, so each non-null collection is replaced by a deep
            // clone, while owner and typeId stay shared with the source.
            StyleNode m = (StyleNode) this.clone();
            AttributeCollection attrs = this.paraProps;
            if (attrs != null) {
                Object object = attrs.deepClone();
                m.paraProps = (ParagraphAttributes) object;
            }
            attrs = this.charProps;
            if (attrs != null) {
                Object object = attrs.deepClone();
                m.charProps = (RunAttributes) object;
            }
            attrs = this.styleProps;
            if (attrs != null) {
                Object object = attrs.deepClone();
                m.styleProps = (OptionAttributes) object;
            }
            attrs = this.numberingProps;
            if (attrs != null) {
                Object object = attrs.deepClone();
                m.numberingProps = (OptionAttributes) object;
            }
            attrs = this.frameProps;
            if (attrs != null) {
                Object object = attrs.deepClone();
                m.frameProps = (FrameAttributes) object;
            }
            return m;
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            throw new IllegalStateException(cloneNotSupportedException);
        }
    }

    @Override
    public final void setCharValue(int n, Object object) {
        // Setters create the collection on demand; remove and clear do nothing when it was never
        // created.
        this.getCharProps().set(n, object);
    }

    @Override
    public final void removeCharProp(int n) {
        AttributeCollection attrs = this.charProps;
        if (attrs != null) {
            attrs.remove(n);
        }
    }

    @Override
    public final void clearCharProps() {
        AttributeCollection attrs = this.charProps;
        if (attrs != null) {
            attrs.clear();
        }
    }

    @Override
    public final void setParaProp(int n, Object value) {
        this.getParaProps().set(n, value);
    }

    @Override
    public final void removeParaProp(int n) {
        AttributeCollection attrs = this.paraProps;
        if (attrs != null) {
            attrs.remove(n);
        }
    }

    @Override
    public final void clearParaProps() {
        AttributeCollection attrs = this.paraProps;
        if (attrs != null) {
            attrs.clear();
        }
    }

    @Override
    public final void setFrameProp(int n, BorderValue object) {
        this.getFrameProps().set(n, object);
    }

    @Override
    public final app.render.Hm getTypeInfo() {
        return FrameAttributes.TYPE_INFO;
    }
}
