/*
 * Applies RTF section control words to a property set. handleControlWord looks the word up in
 * SECTION_WORDS and uses its position to pick an action: set or remove a flag, delegate a numeric
 * value or border read, start a new section, or edit column entries. handleKeywordValue tries a
 * series of keyword tables in turn and stores the first match. All writes go through getTarget,
 * which prefers the explicit target field and otherwise uses the parser's current state
 * properties. currentSection remembers the selected column across calls until a section reset
 * clears it.
 */
package app.fields;

// Handles RTF section control word processing
public final class ControlWordHandler extends ControlWordGroup {
    /**
     * The position in this list is the switch case number in handleControlWord, so inserting or
     * reordering entries changes which action each word triggers; indexes 0 to 45 all have cases.
     */
    public static final app.render.KeywordSet SECTION_WORDS = new app.render.KeywordSet(new String[]{
        "\\sectd", "\\ltrsect", "\\rtlsect", "\\binfsxn",
        "\\binsxn", "\\sectunlocked", "\\cols", "\\colsx",
        "\\linebetcol", "\\linemod", "\\linex", "\\linestarts",
        "\\pgwsxn", "\\pghsxn", "\\marglsxn", "\\margrsxn",
        "\\margtsxn", "\\margbsxn", "\\guttersxn", "\\headery",
        "\\footery", "\\pgnstarts", "\\pgnrestart", "\\titlepg",
        "\\pgnhn", "\\stextflow", "\\rtlgutter", "\\pgbrdrl",
        "\\pgbrdrr", "\\pgbrdrt", "\\pgbrdrb", "\\psz",
        "\\endnhere", "\\colno", "\\colw", "\\colsr",
        "\\lndscpsxn", "\\pgbrdropt", "\\sftnstart", "\\saftnstart",
        "\\sectlinegrid", "\\sectexpand", "\\srauth", "\\srdate",
        "\\pgncont", "\\sectrsid",
    });
    /**
     * When set, all section writes go here in place of the parser's current state properties.
     */
    public PropertySet target;
    /**
     * The column entry that width and spacing words update; a section reset clears it, and it
     * defaults to column 0 when unset.
     */
    public ColumnInfo currentSection;

    public ControlWordHandler(RtfParser parent, int level) {
        super(parent, level);
    }

    // Get the explicit target or the parser's current section properties
    public final PropertySet getTarget() {
        // getTarget is evaluated anew for every write, so a change of parser state between calls
        // redirects later writes.
        PropertySet currentTarget = this.target;
        if (currentTarget != null) {
            return currentTarget;
        }
        return parser.state.current().getProperties();
    }

    @Override
    public final boolean handleControlWord(ControlWord control) {
        // While skipping, every word is reported as unhandled and nothing changes.
        if (this.skipping) {
            return false;
        }

        String controlWord = control.getName();
        int index = SECTION_WORDS.indexOf(controlWord);
        // result stays false for any index without a case, so unrecognised words report as
        // unhandled.
        boolean result = false;

        RtfParser parent = this.parser;

        switch (index) {
            case 0:
                // The target is cleared before it is registered as a new section, and the column
                // selection is dropped so later column words start again at column 0.
                getTarget().clear();
                parent.document.addSection(getTarget(), null);
                this.currentSection = null;
                result = true;
                break;
            case 1:
                // Cases 1 and 2 write opposite values to the same property, 2450.
                getTarget().set(2450, Boolean.FALSE);
                result = true;
                break;
            case 2:
                getTarget().set(2450, Boolean.TRUE);
                result = true;
                break;
            case 3:
                // Numeric words pass the control and a property id to the same helper; the id is
                // the only difference between these cases.
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2070);
                result = true;
                break;
            case 4:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2080);
                result = true;
                break;
            case 5:
                getTarget().set(2390, Boolean.TRUE);
                result = true;
                break;
            case 6:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2350);
                result = true;
                break;
            case 7:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2370);
                result = true;
                break;
            case 8:
                getTarget().set(2060, Boolean.TRUE);
                result = true;
                break;
            case 9:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2120);
                result = true;
                break;
            case 10:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2400);
                result = true;
                break;
            case 11:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2180);
                result = true;
                break;
            case 12:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2260);
                result = true;
                break;
            case 13:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2270);
                result = true;
                break;
            case 14:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2280);
                result = true;
                break;
            case 15:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2290);
                result = true;
                break;
            case 16:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2300);
                result = true;
                break;
            case 17:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2310);
                result = true;
                break;
            case 18:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2312);
                result = true;
                break;
            case 19:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2320);
                result = true;
                break;
            case 20:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2330);
                result = true;
                break;
            case 21:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2200);
                result = true;
                break;
            case 22:
                getTarget().set(2050, Boolean.TRUE);
                result = true;
                break;
            case 23:
                getTarget().set(2040, Boolean.TRUE);
                result = true;
                break;
            case 24:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2190);
                result = true;
                break;
            case 25:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2440);
                result = true;
                break;
            case 26:
                getTarget().set(2410, Boolean.TRUE);
                result = true;
                break;
            case 27:
                // Border words read their settings through the parser into the given property id.
                parent.readBorder(getTarget(), 2140);
                result = true;
                break;
            case 28:
                parent.readBorder(getTarget(), 2160);
                result = true;
                break;
            case 29:
                parent.readBorder(getTarget(), 2130);
                result = true;
                break;
            case 30:
                parent.readBorder(getTarget(), 2150);
                result = true;
                break;
            case 31:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2090);
                result = true;
                break;
            case 32:
                getTarget().set(2100, Boolean.FALSE);
                result = true;
                break;
            case 33:
                getTarget().set(2360, Boolean.FALSE);
                // The parameter is one-based: a value of 2 selects column entry 1, creating
                // entries 0 and 1 if they are missing.
                this.currentSection = getSectionAt(control.getParameter() - 1);
                result = true;
                break;
            case 34:
                // Width and spacing go to column 0 when no column has been selected since the last
                // reset.
                if (this.currentSection == null) {
                    this.currentSection = getSectionAt(0);
                }
                this.currentSection.width = control.getParameter();
                result = true;
                break;
            case 35:
                if (this.currentSection == null) {
                    this.currentSection = getSectionAt(0);
                }
                this.currentSection.spacing = control.getParameter();
                result = true;
                break;
            case 36:
                getTarget().set(2210, 2);
                result = true;
                break;
            case 37:
                // Each tested bit sets its property independently; bits 1 and 2 both write 2220,
                // so with flags 3 the later write leaves 2.
                int flags = control.getParameter();
                Integer one = 1;
                if ((flags & 1) != 0) {
                    getTarget().set(2220, one);
                }
                if ((flags & 2) != 0) {
                    getTarget().set(2220, 2);
                }
                if ((flags & 8) != 0) {
                    getTarget().set(2230, Boolean.FALSE);
                }
                if ((flags & 32) != 0) {
                    getTarget().set(2240, one);
                }
                result = true;
                break;
            case 38:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2520);
                result = true;
                break;
            case 39:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2620);
                result = true;
                break;
            case 40:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2170);
                result = true;
                break;
            case 41:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2420);
                result = true;
                break;
            case 42:
                int attributes = control.getParameter();
                app.format.TextStyle textStyle = app.render.FormatDefaults.textStyle;
                // The parameter is stored as decimal text, e.g. 5 becomes "5".
                parent.revisionAuthor = String.valueOf(attributes);
                result = true;
                break;
            case 43:
                parent.revisionDate = RtfDates.decode(control.getParameter());
                result = true;
                break;
            case 44:
                // Removes the property that case 22 sets to true.
                getTarget().remove(2050);
                result = true;
                break;
            case 45:
                com.kwad.sdk.core.videocache.a.h_2.m(control, getTarget(), 2250);
                result = true;
                break;
        }

        return result;
    }

    @Override
    public final boolean handleKeywordValue(ControlWord control) {
        // Tables are tried in a fixed order and the first match wins; Integer.MIN_VALUE marks a
        // miss.
        int value = SectionKeywords.property2030Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2030, value);
            return true;
        }

        value = SectionKeywords.property2110Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2110, value);
            return true;
        }

        value = SectionKeywords.property2010Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2010, value);
            return true;
        }

        // This table is matched by position and remapped: position 0 to 0, positions 1 and 2 to 3,
        // 3 to 1 and 4 to 2; any other position is a miss.
        int index = SectionKeywords.property2340Keywords.indexOf(control.getName());
        switch (index) {
            case 0:
                value = 0;
                break;
            case 1:
            case 2:
                value = 3;
                break;
            case 3:
                value = 1;
                break;
            case 4:
                value = 2;
                break;
            default:
                value = Integer.MIN_VALUE;
                break;
        }

        if (value != Integer.MIN_VALUE) {
            getTarget().set(2340, value);
            return true;
        }

        value = SectionKeywords.property2020Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2020, value);
            return true;
        }

        value = SectionKeywords.property2500Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2500, value);
            return true;
        }

        value = SectionKeywords.property2510Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2510, value);
            return true;
        }

        value = SectionKeywords.property2610Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2610, value);
            return true;
        }

        value = SectionKeywords.property2530Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2530, value);
            return true;
        }

        value = SectionKeywords.property2630Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2630, value);
            return true;
        }

        value = SectionKeywords.property2430Keywords.lookup(control.getName());
        if (value != Integer.MIN_VALUE) {
            getTarget().set(2430, value);
            return true;
        }

        // Reached only when no table matches the word.
        return false;
    }

    public final ColumnInfo getSectionAt(int index) {
        // The column list is created lazily under property 2380 of the current target.
        Object section = getTarget().get(2380);
        if (section == null) {
            section = new ColumnList();
            getTarget().set(2380, section);
        }

        ColumnList columnList = (ColumnList) (!ColumnList.class.isInstance(section) ? null : section);

        // Grows with new entries until index is valid, e.g. index 2 on an empty list adds three
        // entries.
        while (columnList.columns.size() <= index) {
            ColumnInfo newSection = new ColumnInfo();
            app.render.Lists.append(columnList.columns, newSection);
        }

        return columnList.get(index);
    }
}
