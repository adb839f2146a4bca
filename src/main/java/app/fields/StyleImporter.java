/*
 * Turns one style element from the cursor into a typed style object and registers it with the
 * import context. The element's "family" attribute picks the style class, and the element's own
 * attributes fill the shared fields. Each properties child element is then read into the fields of
 * its matching style type. Property elements for another type, and attributes the code lists, are
 * passed to the context's ignore and report methods instead of being stored. Presentation and
 * drawing-page families produce nothing. Every other known family ends in one call to
 * context.styles.add.
 */
package app.fields;

import app.render.NameIndex;
import app.render.Numbers;
import app.render.Strings;
import app.render.Token;
import app.render.Lengths;
import app.render.AlignIndex;
import A.TextHelper;

/** 
 Style importer.
*/
public abstract class StyleImporter
{
    /**
     * One name table serves three lookups. Indices 0 to 11 are properties child elements, 12 to 23
     * are family values, and 24 to 34 are attribute names. The switches below match these
     * positions, so inserting or reordering an entry shifts every case label after it.
     */
    public static final NameIndex styleNames = new NameIndex(new String[]{"text-properties", "paragraph-properties", "section-properties",
            "table-properties", "table-column-properties", "table-row-properties", "table-cell-properties",
            "graphic-properties", "chart-properties", "ruby-properties", "drawing-page-properties", "map", "text",
            "paragraph", "section", "table", "table-column", "table-row", "table-cell", "graphic", "chart", "ruby",
            "presentation", "drawing-page", "family", "master-page-name", "default-outline-level", "parent-style-name",
            "data-style-name", "auto-update", "class", "list-level", "list-style-name", "next-style-name",
            "percentage-data-style-name"});

    /**
     * Reads in a fixed order: the family lookup, then the element's attributes, then its child
     * elements, then registration. The internal flag is only passed through to context.styles.add.
     */
    public static void importStyle(ImportContext context, boolean internal)
    {
        Token element = context.cursor.current;
        String elementName = element.name();
        // The family is read before any attribute is walked, because it decides which StyleBase
        // subclass is built and therefore which property children are accepted.
        String family = context.cursor.attr("family", null);
        StyleBase style = null;

        // case labels are indices into styleNames
        switch (styleNames.indexOf(family))
        {
            // Cases 12 to 21 are the families "text" through "ruby". Each builds a fresh style
            // with that class's default field values.
            case 12:
				style = new TextStyle();
                break;

            case 13:
				style = new ParagraphStyle();
                break;

            case 14:
				// A section style starts enabled. Only a "false" value in its section-properties
				// child turns it off later.
				SectionStyle section = new SectionStyle();
                section.enabled = true;
                style = section;
                break;

            case 15:
				style = new TableStyle();
                break;

            case 16:
				style = new TableColumnStyle();
                break;

            case 17:
				// The starting value of -1 stays if no row-properties attribute sets repeat, and
				// it cannot be confused with the 0 or 1 that such an attribute writes.
				TableRowStyle row = new TableRowStyle();
                row.repeat = -1;
                style = row;
                break;

            case 18:
				style = new TableCellStyle();
                break;

            case 19:
				style = new GraphicStyle();
                break;

            case 20:
				style = new ChartStyle();
                break;

            case 21:
				// Starts at 0, the same value the ruby-properties branch uses when the ruby-align
				// value matches none of its cases.
				RubyStyle ruby = new RubyStyle();
                ruby.align = 0;
                style = ruby;
                break;

            case 22:
            case 23:
				// Families "presentation" and "drawing-page" (indices 22 and 23) leave style null,
				// so the method returns before reading attributes or children and nothing is added
				// to context.styles.
				Strings.format("'style:style' and 'style:default-style' elements are not imported when their 'style:family' attribute is equal to: '{0}'.",
						family);
				style = null;
				break;

            default:
				// Any family value that matches none of the cases aborts the whole style import
				// with an exception.
				throw new IllegalStateException(Strings.format("Unknown style family '{0}'.", family));
        }

        /* style */

		if (style == null) {
			// Only reached for the two families that are not imported. The cursor is left wherever
			// the family lookup put it.
			return;
		}
		
		// The family lookup above used the cursor, so it is reset before the attribute walk with
		// next(true).
		context.cursor.reset();

        while (context.cursor.next(true))
        {
			// Attributes that readCommon handles are consumed here and never reach the switch or
			// the unknown-attribute report below.
			if (ImportContext.readCommon(context.cursor, style)) {
				continue;
			}

            Token attr = context.cursor.current;
            String value = attr.value();

            switch (styleNames.indexOf(attr.name()))
            {
				// Index 24 is "family". Its value is stored as the styleName field.
				case 24:
					style.styleName = value;
					break;

				// Index 25, "master-page-name", is run through StyleValues.parse, as are the
				// parent and data style names below.
				case 25:
					style.masterPage = StyleValues.parse(value);
					break;

				case 26:
					// For paragraph styles only, and only when the value passes Strings.isNumber,
					// dropCap is set to the integer the cursor reads minus one. For example, "3"
					// gives 2. Other style types drop this attribute without a report.
					if (style instanceof ParagraphStyle && Strings.isNumber(value)) {
						ParagraphStyle paragraph = (ParagraphStyle) style;
						paragraph.dropCap = context.cursor.readInt() - 1;
					}
					break;

				case 27:
					style.parentStyle = StyleValues.parse(value);
					break;

				case 28:
					style.dataStyle = StyleValues.parse(value);
					break;

				// Indices 29 to 34 ("auto-update" through "percentage-data-style-name") are handed
				// to ignoreElement under the element's own name.
				case 29:
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
					context.ignoreElement(256, elementName, false);
					break;
				
				default:
					// Anything not matched, including names outside the table, is reported against
					// the element name and then skipped.
					context.reportUnknown(elementName, attr.name());
					break;
            }
        }

        /* properties */

        while (context.cursor.isAt(0, elementName))
        {
            // Walks the direct children of the style element. The index chosen here is the
            // properties-element part (0 to 11) of styleNames.
            int property = styleNames.indexOf(context.cursor.current.name());

            switch (property)
            {
				// TextProps.read is called even when the style is not a TextStyle, in which case
				// null is passed and the result is dropped. For a TextStyle, a non-empty result
				// replaces text.list. Before that, the existing list's merge is called with the
				// new map.
				case 0:
					TextStyle text = (style instanceof TextStyle ? (TextStyle) style : null);
					PropertyMap props = TextProps.read(context, text);
					if (props.getCount() > 0 && text != null) {
						if (text.list != null) text.list.merge(props, null);
						text.list = props;
					}
					break;

				// Only paragraph styles read paragraph-properties. ParagraphProps.read does all
				// the work.
				case 1:
					ParagraphStyle paragraph = (style instanceof ParagraphStyle ? (ParagraphStyle) style : null);
					if (paragraph != null) {
						ParagraphProps.read(context, paragraph);
					}
					break;

				// Attributes are read first and child elements second, using SectionNames.names.
				// The collected SectionProps is attached only if it holds at least one entry.
				case 2:
					SectionStyle section2 = (style instanceof SectionStyle ? (SectionStyle) style : null);
					if (section2 != null)
					{
						NameIndex names = SectionNames.names;
						SectionProps props2 = new SectionProps();

						/* attributes */

						while (context.cursor.next(true))
						{
							Token prop = context.cursor.current;

							switch (names.indexOf(prop.name()))
							{
								case 0:
									// Name index 0 can only switch the section off. Any value
									// other than "false" keeps the default true.
									if ("false".equals(prop.value())) section2.enabled = false;
									break;

								case 1:
								case 2:
								case 3:
								case 4:
								case 5:
								case 6:
									context.ignoreElement(256, "style:section-properties",
										false);
									break;

								default:
									context.reportUnknown("style:section-properties", prop.name());
									break;
							}
						}

						/* elements */

						while (context.cursor.isAt(0, "section-properties"))
						{
							switch (names.indexOf(context.cursor.current.name()))
							{
								// Name index 7 children are parsed into props2 by SectionReader.
								// Index 8 and 9 children are ignored with different codes, and any
								// other child is skipped.
								case 7:
									SectionReader.read(context, props2);
									break;

								case 8:
									context.ignoreElement(1, "style:section-properties", true);
									break;

								case 9:
									context.ignoreElement(256, "style:section-properties", true);
									break;

								default:
									context.cursor.skip();
									break;
							}
						}

						if (props2.getCount() > 0) section2.props = props2;
					}
					break;

				// Table styles take attributes only. Among child elements, background-image goes
				// to ignoreElement and every other element is skipped.
				case 3:
					TableStyle table = (style instanceof TableStyle ? (TableStyle) style : null);
					if (table != null)
					{
						NameIndex names3 = TableNames.names;

						/* attributes */

						while (context.cursor.next(true))
						{
							// Attributes that readLocal stores into table.attrs are consumed
							// before the name switch sees them.
							if (ImportContext.readLocal(context.cursor, table.attrs)) {
								continue;
							}

							Token prop = context.cursor.current;
							String value = prop.value();

							switch (TableNames.names.indexOf(prop.name()))
							{
								case 0:
									table.masterName = value;
									break;

								case 1:
									table.pageLayout = value;
									break;

								case 2:
									// A single attribute drives two fields. marginsOnly is true
									// only for "margins". align is 2 for "right", 1 for "center"
									// and 0 for everything else, including "margins". For example,
									// "center" gives align 1 and marginsOnly false.
									table.marginsOnly = "margins".equals(value);

									AlignIndex alignNames = AlignNames.index;
									table.align = (("right".equals(value)) ? 2 : (("center".equals(value)) ? 1 : 0));
									break;

								case 3:
									// Index 3 fills the width only while it is still null. A width
									// already set by an earlier index 4 attribute is kept.
									if (table.width.isNull()) table.width = Measure.fromInt(Measures.read(value));
									break;

								case 4:
									NameIndex measureNames = Measures.names;
									// Index 4 always overwrites the width. When
									// Strings.endsWithAt(5, value, "%") holds, the "%" is removed
									// and the rest is parsed, so "50%" gives 50.0. Otherwise the
									// width is NaN.
									table.width = Measure.fromDouble((Strings.endsWithAt(5, value, "%") ? Numbers.toDouble(value.replace("%", "")) : Double.NaN));
									break;

									/* style:writing-mode */
								case 5:
									// The writing mode is stored whatever its value. Values other
									// than "rl-tb" and "lr-tb" also raise a warning.
									table.writingMode = value;

									if (!("rl-tb".equals(value) || "lr-tb".equals(value)))
									{
										context.reportWarning("style:table-properties", "style:writing-mode", table.writingMode);
									}
									break;

								// The default label sits ahead of cases 6 to 12, but Java matches
								// labels by value, not by position. Because the default ends in
								// break, it never falls through into the ignored cases.
								default:
									context.reportUnknown("style:table-properties", prop.name());
									break;

								case 6:
								case 7:
								case 8:
								case 9:
								case 10:
								case 11:
								case 12:
									context.ignoreElement(256, "style:table-properties", false);
									break;
							}
						}

						/* elements */

						while (context.cursor.isAt(0, "table-properties"))
						{
							switch (context.cursor.current.name())
							{
								case "background-image":
									context.ignoreElement(1, "style:table-properties", true);
									break;

								default:
									context.cursor.skip();
									break;
							}
						}
					}
					break;

				// Column styles read attributes only and do not walk child elements.
				case 4:
					TableColumnStyle column2 = (style instanceof TableColumnStyle ? (TableColumnStyle) style : null);
					if (column2 != null)
					{
						NameIndex names2 = TableNames.names;

						/* attributes */

						while (context.cursor.next(true))
						{
							Token prop = context.cursor.current;

							switch (TableNames.names.indexOf(prop.name()))
							{
								case 38:
									// Index 38 is read by Measures.read straight from the
									// attribute text.
									column2.width = Measures.read(prop.value());
									break;

								case 40:
									// Stored as byte 1 or 0 from the cursor's boolean reading of
									// the current attribute.
									column2.defaultCell = (context.cursor.readBoolean() ? (byte) 1 : (byte) 0);
									break;

								case 39:
									String value = prop.value();
									NameIndex measureNames2 = Measures.names;
									// When the value passes Strings.endsWithAt(5, value, "*"),
									// repeated becomes the number of '*' characters in it, so "**"
									// gives 2. Otherwise it is Integer.MIN_VALUE.
									column2.repeated = (Strings.endsWithAt(5, value, "*") ? Numbers.toInt(Strings.countOf('*', value)) : Integer.MIN_VALUE);
									break;

								default:
									context.reportUnknown("style:table-column-properties", prop.name());
									break;

								case 0:
								case 1:
									context.ignoreElement(256, "style:table-column-properties",
										false);
									break;
							}
						}

						/* elements */

						/* None! */
					}
					break;

				// The RowProps map is attached at once, so the attributes fill it in place. It is
				// detached again at the end if it stayed empty.
				case 5:
					TableRowStyle row2 = (style instanceof TableRowStyle ? (TableRowStyle) style : null);
					if (row2 != null)
					{
						NameIndex names3 = TableNames.names;
						RowProps props2 = new RowProps();
						row2.props = props2;

						/* attributes */

						while (context.cursor.next(true))
						{
							Token prop = context.cursor.current;

							switch (TableNames.names.indexOf(prop.name()))
							{
								// Indices 13 and 14 write the same entry, key 4120. Index 13
								// writes mode 0 and index 14 writes mode 1, so whichever attribute
								// comes later sets both the height and the mode.
								case 13:
									int height = Measures.read(prop.value());
									((RowHeightProps) props2.get(4120))
										.setHeight(height);
									((RowHeightProps) props2.get(4120))
										.setMode(0);
									break;

								case 14:
									int minimum = Measures.read(prop.value());
									((RowHeightProps) props2.get(4120))
										.setHeight(minimum);
									((RowHeightProps) props2.get(4120))
										.setMode(1);
									break;

								case 15:
									// Only the value "always" stores anything: Boolean.FALSE under
									// key 4360. Other values leave the map untouched.
									if ("always".equals(prop.value()))
									{
										props2.put(4360, Boolean.FALSE);
									}
									break;

								case 16:
									// Replaces the -1 set when the style was created.
									row2.repeat = (context.cursor.readBoolean() ? (byte) 1 : (byte) 0);
									break;

								default:
									context.reportUnknown("style:table-row-properties", prop.name());
									break;

								case 6:
								case 0:
								case 1:
									context.ignoreElement(256, "style:table-row-properties", false);
									break;
							}
						}

						/* elements */

						while (context.cursor.isAt(0, "table-row-properties"))
						{
							switch (context.cursor.current.name())
							{
								case "background-image":
									context.ignoreElement(1, "style:table-row-properties",
										true);
									break;

								default:
									context.cursor.skip();
									break;
							}
						}

						// Clears an empty map so that callers see null rather than a RowProps with
						// no entries.
						if (row2.props.getCount() == 0) row2.props = null;
					}
					break;

				// Cell attributes pass through four stages in order: readLocal, readBorders into
				// borderColors, readAttrs into borders, then the name switch. The first stage that
				// accepts an attribute ends its processing.
				case 6:
					TableCellStyle cell = (style instanceof TableCellStyle ? (TableCellStyle) style : null);
					if (cell != null)
					{
						NameIndex names4 = TableNames.names;
						CellProps props3 = new CellProps();

						/* attributes */

						while (context.cursor.next(true))
						{
							if (ImportContext.readLocal(context.cursor, cell.attrs)) {
								continue;
							}

							if (ImportContext.readBorders(context.cursor, cell.borderColors)) {
								continue;
							}

							Token prop = context.cursor.current;
							String value = prop.value();

							// Border widths and padding are consumed here. The padding-left check
							// below runs only for attributes that readAttrs has accepted.
							if (ImportContext.readAttrs(context.cursor, cell.borders))
							{
								// When padding-left does not parse to a valid length, the padding
								// limit shared by the whole document is raised to at least 15. A
								// minimum of 10 becomes 15, and 20 stays 20.
								if ("padding-left".equals(prop.name()) && !Lengths.isValid(Measures.parse(value)))
								{
									Limits limits = context.document.settings.paddingLimit;

									if (limits.minimum < 15) {
										limits.minimum = 15;
									}
								}

								continue;
							}

							switch (TableNames.names.indexOf(prop.name()))
							{
								case 18:
									AlignIndex alignNames = AlignNames.index;
									// Vertical alignment goes under key 3060. "middle" gives 1,
									// "bottom" gives 2, and any other value gives 0.
									props3.put(3060, ("middle".equals(value) ? 1 : ("bottom".equals(value) ? 2 : 0)));
									break;

								case 17:
									// Only the exact text "0" stores anything: 3 under key 3050.
									// The writing-mode case below writes the same key, so the
									// later attribute wins.
									if ("0".equals(value))
									{
										props3.put(3050, 3);
									}
									break;

								case 19:
									// Stores true only for the exact value "wrap". Anything else
									// stores false.
									props3.put(3180, "wrap".equals(value));
									break;

								case 6:
									// Merges the new value with any CellSetting already under key
									// 3170, so repeated attributes build on each other.
									props3.put(3170, StyleValues.combine(value, (CellSetting) props3.get(3170)));
									break;

								case 10:
								case 20:
								case 21:
								case 22:
								case 23:
								case 24:
								case 25:
								case 26:
								case 27:
								case 28:
								case 29:
								case 30:
								case 31:
								case 32:
								case 33:
								case 34:
								case 35:
								case 36:
								case 37:
									context.ignoreElement(256, "style:table-cell-properties", false);
									break;

									/* style:writing-mode */
								case 5:
									// Warns for values other than "tb-rl" and "lr", but still goes
									// on to look the value up in AlignNames.values.
									String writingTb = context.cursor.current.value();

									if (!("tb-rl".equals(writingTb) || "lr".equals(writingTb)))
									{
										context.reportWarning("style:table-cell-properties", "style:writing-mode", writingTb);
									}

									int textOrientation;

									// AlignNames.values positions 110, 111 and 112 give
									// orientations 1, 4 and 5. Any other value gives 0, which
									// stores nothing and so leaves any earlier key 3050 entry in
									// place.
									switch (AlignNames.values.indexOf(writingTb))
									{
										case 110:
											textOrientation = 1;
											break;

										case 111:
											textOrientation = 4;
											break;

										case 112:
											textOrientation = 5;
											break;

										default:
											textOrientation = 0;
											break;
									}

									if (textOrientation != 0) {
										props3.put(3050, textOrientation);
									}
									break;

								default:
									context.reportUnknown("style:table-cell-properties", prop.name());
									break;
							}
						}

						/* elements */

						while (context.cursor.isAt(0, "table-cell-properties"))
						{
							switch (context.cursor.current.name())
							{
								case "background-image":
									context.ignoreElement(1,
										"style:table-cell-properties", true);
									break;

								default: 
									context.cursor.skip();
									break;
							}
						}

						// Runs after both loops, so every border color and width read from the
						// attributes is available. Each side pairs a color key with a width key.
						TableNames.applyBorder(props3, (BorderLine) cell.borderColors.left, 3110, cell.borders.left, 3070);
						TableNames.applyBorder(props3, (BorderLine) cell.borderColors.right, 3130, cell.borders.right, 3080);
						TableNames.applyBorder(props3, (BorderLine) cell.borderColors.top, 3120, cell.borders.top, 3090);
						TableNames.applyBorder(props3, (BorderLine) cell.borderColors.bottom, 3140, cell.borders.bottom, 3100);

						// As with rows, an empty map is not attached.
						if (props3.getCount() > 0) cell.props = props3;
					}
					break;

				// Graphic styles are read by GraphicImporter. Paragraph styles instead read only
				// fill attributes here, and the result goes into their property list. Other style
				// types skip this branch.
				case 7:
					if (style instanceof GraphicStyle) GraphicImporter.read(context, (GraphicStyle) style);
					else if (style instanceof ParagraphStyle)
					{
						ParagraphStyle paragraph2 = (ParagraphStyle) style;
						NameIndex names5 = ParagraphProps.names;
						FillBase fill = null;
						String color = null;
						String alpha = null;

						while (context.cursor.next(true))
						{
							Token prop = context.cursor.current;

							switch (ParagraphProps.names.indexOf(prop.name()))
							{
								case 54:
									String type = prop.value();
									int fillType;

									// AlignNames.values positions 91, 92 and 95 give fill types 0,
									// 1 and 3. Any other value, including an unlisted one, gives
									// 5.
									switch (AlignNames.values.indexOf(type))
									{
										case 91:
											fillType = 0;
											break;

										case 92:
											fillType = 1;
											break;

										case 95:
											fillType = 3;
											break;

										default:
											fillType = 5;
											break;
									}

									// Builds a new fill object for each fill-type attribute,
									// replacing any fill built for an earlier one.
									switch (fillType)
									{
										case 0:
											fill = new ColorFill();
											break;

										case 1:
											fill = new GradientFill();
											break;

										case 2:
											fill = new BitmapFill();
											break;

										case 3:
											fill = new PatternFill();
											break;

										case 4:
											fill = new HatchFill();
											break;

										case 5:
											fill = new NoneFill();
											break;

										case 6:
											fill = new ImageFill();
											break;

										default:
											throw new IllegalArgumentException(TextHelper.concat(fillType,
													"null\r\nParameter name: type\r\nParameter value: "));
									}
									break;

								case 52:
									color = prop.value();
									break;

								case 53:
									alpha = prop.value();
									break;

								default:
									context.reportWarning("graphic-properties", "draw:fill", prop.value());
									break;
							}
						}

						if (fill != null)
						{
							// Color and alpha are applied only after all attributes are read, so
							// their order relative to the fill type does not matter. The color is
							// set only when it passes Strings.isNumber and the fill's type() is 5.
							if (Strings.isNumber(color) && fill.type() == 5)
							{
								fill.setColor(StyleValues.color(color));
							}

							if (Strings.isNumber(alpha))
							{
								// The parsed alpha is divided by 65536.0. For example, 32768
								// becomes 0.5.
								fill.setOpacity(StyleValues.parse(alpha, true) / 65536.0);
							}
						}

						if (fill != null)
						{
							// The paragraph's list is created on demand, and the fill goes under
							// key 830. Without a fill-type attribute, color and alpha are dropped.
							if (paragraph2.list == null) paragraph2.list = new PropertyMap();
							paragraph2.list.put(830, fill);
						}
					}

					break;

				// Each chart attribute writes one numbered slot of chart.props(). Slot numbers do
				// not follow the attribute index one-for-one: index 9 writes slot 10, index 46
				// writes slot 48, and index 57 writes slot 62. Check both numbers when adding a
				// case.
				case 8:
					ChartStyle chart = (style instanceof ChartStyle ? (ChartStyle) style : null);
					if (chart != null)
					{
						NameIndex names6 = ChartNames.names;
						Token prop;

						/* attributes */

						while (true)
						{
							// prop is read before the end check, so it always holds the cursor's
							// current token, even on the pass that stops the loop.
							boolean more = context.cursor.next(true);
							prop = context.cursor.current;
							if (!more) {
								break;
							}

							switch (names6.indexOf(prop.name()))
							{
								case 0:
									// Fractions use the same division by 65536.0 as the fill
									// opacity. A parsed 131072 stores 2.0.
									chart.props().set(0, StyleValues.parseFloat(prop.value()) / 65536.0);
									break;

								case 1:
									com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 1);
									break;

								case 2:
									com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 2);
									break;

							case 3:
								ChartProps props4 = chart.props();
								String bodywidth = prop.value();

								// Each keyword switch like this maps ChartValues.names positions
								// to small codes, and 0 is the fallback for any unmatched value.
								switch (ChartValues.names.indexOf(bodywidth))
								{
									case 1:
										props4.set(3, 1);
										break;

									case 2:
										props4.set(3, 2);
										break;

									case 3:
										props4.set(3, 3);
										break;

									default:
										props4.set(3, 0);
										break;
								}

								break;

							case 4:
								ChartProps gap = chart.props();
								String gapwidth = prop.value();

								switch (ChartValues.names.indexOf(gapwidth))
								{
									case 4:
										gap.set(4, Double.MAX_VALUE);
										break;

									case 5:
										gap.set(4, -Double.MAX_VALUE);
										break;

									default:
										gap.set(4, Numbers.toDouble(gapwidth));
										break;
								}

								break;

							case 5:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 5);
								break;

							case 6:
								ChartProps gridcenterdepth = chart.props();
								String md = prop.value();

								switch (ChartValues.names.indexOf(md))
								{
									case 7:
										gridcenterdepth.set(6, 1);
										break;

									case 8:
										gridcenterdepth.set(6, 2);
										break;

									case 9:
										gridcenterdepth.set(6, 3);
										break;

									default:
										gridcenterdepth.set(6, 0);
										break;
								}

								break;

							case 7:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 7);
								break;

							case 8:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 8);
								break;

							case 9:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 10);
								break;

							case 10:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 11);
								break;

							case 11:
								ChartProps leg = chart.props();
								String position = prop.value();

								// Position 7 is also used by the index 6 switch above, where it
								// gives 1. Here it gives 4, because each switch has its own code
								// table.
								switch (ChartValues.names.indexOf(position))
								{
									case 10:
										leg.set(12, 1);
										break;

									case 11:
										leg.set(12, 2);
										break;

									case 12:
										leg.set(12, 3);
										break;

									case 7:
										leg.set(12, 4);
										break;

									case 13:
										leg.set(12, 5);
										break;

									case 14:
										leg.set(12, 6);
										break;

									case 15:
										leg.set(12, 7);
										break;

									default:
										leg.set(12, 0);
										break;
								}

								break;

							case 12:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 13);
								break;

							case 13:
								chart.props().set(14, context.cursor.readDouble());
								break;

							case 14:
								chart.props().set(15, prop.value());
								break;

							case 15:
								chart.props().set(16, context.cursor.readDouble());
								break;

							case 16:
								chart.props().set(17, StyleValues.parseInt(prop.value()) / 65536.0);
								break;

							case 17:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 18);
								break;

								case 18:
									chart.props().set(19, context.cursor.readDouble());
									break;

								case 19:
									chart.props().set(20, prop.value());
									break;

								case 20:
									chart.props().set(21, context.cursor.readInt());
									break;

							case 21:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 22);
								break;

							case 22:
								chart.props().set(23, StyleValues.parseInt(prop.value()) / 65536.0);
								break;

							case 23:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 24);
								break;

							case 24:
								ChartProps visibleProps = chart.props();
								String visible = prop.value();

								switch (ChartValues.names.indexOf(visible))
								{
									case 16:
										visibleProps.set(25, 1);
										break;

									case 17:
										visibleProps.set(25, 2);
										break;

									default:
										visibleProps.set(25, 0);
										break;
								}

								break;

								case 25:
									chart.props().set(26, context.cursor.readDouble());
									break;

								case 26:
									chart.props().set(27, context.cursor.readInt());
									break;

							case 27:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 28);
								break;

							case 28:
								ChartProps angleProps = chart.props();
								String angle = prop.value();

								switch (ChartValues.names.indexOf(angle))
								{
									case 19:
										angleProps.set(29, 1);
										break;

									case 20:
										angleProps.set(29, 2);
										break;

									default:
										angleProps.set(29, 0);
										break;
								}

								break;

								case 29:
									chart.props().set(30, ChartValues.parse(prop.value()));
									break;

								case 30:
									chart.props().set(31, ChartValues.parse(prop.value()));
									break;

							case 31:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 32);
								break;

							case 32:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 33);
								break;

							case 33:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 34);
								break;

							case 34:
								chart.props().set(35, context.cursor.readDouble());
								break;

							case 35:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 36);
								break;

							case 36:
								chart.props().set(37, context.cursor.readDouble());
								break;

								case 37:
									chart.props().set(38, context.cursor.readDouble());
									break;

								case 38:
									chart.props().set(39, context.cursor.readInt());
									break;

							case 39:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 41);
								break;

							case 40:
								chart.props().set(40, context.cursor.readInt());
								break;

								case 41:
								{
									ChartProps typeProps = chart.props();
									String type = prop.value();

									switch (ChartValues.names.indexOf(type))
								{
									case 34:
											typeProps.set(42, 1);
										break;

									case 35:
											typeProps.set(42, 2);
										break;

									case 36:
											typeProps.set(42, 3);
										break;

									case 37:
											typeProps.set(42, 4);
										break;

									default:
											typeProps.set(42, 0);
										break;
								}
								}
								break;

							case 42:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 43);
								break;

							case 43:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 44);
								break;

							case 44:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 45);
								break;

								case 45:
									// Slot 46 is 1 only when the value sits at ChartValues.names
									// position 39, and 0 otherwise.
									chart.props().set(46, ChartValues.names.indexOf(prop.value()) != 39 ? 0 : 1);
									break;

							case 46:
								ChartProps symbolProps = chart.props();
								String symbolHeight = prop.value();

								switch (ChartValues.names.indexOf(symbolHeight))
								{
									case 40:
										symbolProps.set(48, 1);
										break;

									case 42:
										symbolProps.set(48, 2);
										break;

									case 43:
										symbolProps.set(48, 3);
										break;

									default:
										symbolProps.set(48, 0);
										break;
								}

								break;

							case 47:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 47);
								break;

								case 48:
									chart.props().set(49, context.cursor.readInt());
									break;

								case 49:
									chart.props().set(50, context.cursor.readInt());
									break;

							case 50:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 51);
								break;

							case 51:
								chart.props().set(52, Measures.parseBool(prop.value()));
								break;

							case 52:
								ChartProps sliceProps = chart.props();
								String slice = prop.value();

								switch (ChartValues.names.indexOf(slice))
								{
									case 44:
										sliceProps.set(53, 1);
										break;

									case 45:
										sliceProps.set(53, 2);
										break;

									case 46:
										sliceProps.set(53, 3);
										break;

									case 47:
										sliceProps.set(53, 4);
										break;

									case 48:
										sliceProps.set(53, 5);
										break;

									case 49:
										sliceProps.set(53, 6);
										break;

									case 50:
										sliceProps.set(53, 7);
										break;

									case 51:
										sliceProps.set(53, 8);
										break;

									case 52:
										sliceProps.set(53, 9);
										break;

									case 53:
										sliceProps.set(53, 10);
										break;

									case 54:
										sliceProps.set(53, 11);
										break;

									case 55:
										sliceProps.set(53, 12);
										break;

									case 56:
										sliceProps.set(53, 13);
										break;

									case 57:
										sliceProps.set(53, 14);
										break;

									case 58:
										sliceProps.set(53, 15);
										break;

									default:
										sliceProps.set(53, 0);
										break;
								}

								break;

								case 53:
								{
									ChartProps categoryProps = chart.props();
									String category = prop.value();

									switch (ChartValues.names.indexOf(category))
								{
									case 59:
											categoryProps.set(54, 1);
										break;

									case 60:
											categoryProps.set(54, 2);
										break;

									case 61:
											categoryProps.set(54, 3);
										break;

									default:
											categoryProps.set(54, 0);
										break;
								}
								}
								break;

							case 54:
								chart.props().set(55, Measures.parseBool(prop.value()));
								break;

							case 55:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 56);
								break;

							case 56:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 57);
								break;

								case 57:
								{
									ChartProps intervalProps = chart.props();
									String interval = prop.value();

									switch (ChartValues.names.indexOf(interval))
								{
									case 62:
											intervalProps.set(62, 1);
										break;

									case 63:
											intervalProps.set(62, 2);
										break;

									default:
											intervalProps.set(62, 0);
										break;
								}
								}
								break;

							case 58:
								com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 58);
								break;

								case 59:
									com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 59);
									break;

								case 60:
									com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 60);
									break;

								case 61:
									com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 61);
									break;

								case 62:
								{
									ChartProps axisProps = chart.props();
									String axis = prop.value();

									switch (ChartValues.names.indexOf(axis))
								{
									case 66:
										axisProps.set(63, 1);
										break;

									case 67:
											axisProps.set(63, 2);
										break;

									default:
											axisProps.set(63, 0);
										break;
								}
								}
								break;

								case 63:
									com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 64);
									break;

								case 64:
									com.kwad.sdk.core.videocache.a.h_2.o(context.cursor, chart.props(), 65);
									break;

								case 65:
									chart.props().set(66, StyleValues.parseFloat(prop.value()) / 65536.0);
									break;

								// Indices 66 and 67 are ignored, and any name not listed is
								// reported against "style:chart-properties".
								case 66:
								case 67:
									context.ignoreElement(256, "style:chart-properties", false);
									break;

								default:
									context.reportUnknown("style:chart-properties", prop.name());
									break;
							}
						}

						/* elements */

						context.cursor.reset();

						// Children of the chart-properties element. Name index 68 opens a
						// label-separator block, whose inner index 70 element supplies the
						// separator text.
						while (context.cursor.isAt(0, "chart-properties"))
						{
							switch (names6.indexOf(context.cursor.current.name()))
							{
								case 68:
									ChartProps props5 = chart.props();
									String space = " ";

									// Every inner element other than index 70 is skipped. If
									// several index 70 elements appear, the last one's text is
									// kept.
									while (context.cursor.isAt(0, "label-separator"))
									{
										if (names6.indexOf(context.cursor.current.name()) == 70) {
											space = context.cursor.current.text();
										} else {
											context.cursor.skip();
										}
									}

									// Slot 9 is always written for a label-separator block,
									// defaulting to a single space when no text element was found.
									props5.set(9, space);
									break;

								case 69:
									context.ignoreElement(1, "chart:chart-properties", true);
									break;

								default:
									context.cursor.skip();
									break;
							}
						}
					}
					break;

				// For ruby styles, ruby-align maps AlignNames.values positions 0 to 3 to align
				// codes 1 to 4. Any other value, or a missing attribute, gives 0.
				case 9:
					RubyStyle ruby = (style instanceof RubyStyle ? (RubyStyle) style : null);
					if (ruby != null)
					{
						String align = context.cursor.attr("ruby-align", null);

						switch (AlignNames.values.indexOf(align))
						{
							case 0:
								ruby.align = 1;
								break;

							case 1:
								ruby.align = 2;
								break;

							case 2:
								ruby.align = 3;
								break;

							case 3:
								ruby.align = 4;
								break;

							default:
								ruby.align = 0;
								break;
						}

						// ruby-position is read and its value discarded. This runs only for ruby
						// styles.
						context.cursor.attr("ruby-position", null);
					}

					// Runs for every style reaching this case, ruby or not, because it sits
					// outside the type check.
					context.ignoreAttribute(256, "style:ruby-properties", "style:ruby-position", false);
					break;

				// Indices 10 and 11 ("drawing-page-properties" and "map") are ignored under the
				// style element's name.
				case 10:
				case 11:
					context.ignoreElement(256, elementName, true);
					break;

				// Any other child, including names outside the table, is skipped so the loop moves
				// on.
				default:
					context.cursor.skip();
					break;
            }
        }

        // Runs only after every child has been consumed, so the style is complete when it is added
        // to the target.
        context.styles.add(style, context.styles_target, internal);
    }
}
