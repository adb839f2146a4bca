package app.fields;

import java.util.ArrayList;

import app.core.*;
import app.html.ImageLauncher;

public abstract class ParagraphUtils {
    public static void applyPasses(RunList runs, boolean flag) {
        runs.dirty = false;
        if (!runs.isEnabled()) {
            return;
        }

        if (runs.isEmpty()) {
            return;
        }

        Processor mergeProcessor = new MergeProcessor();
        Processor firstModeProcessor = new ModeProcessor(1);
        Processor secondModeProcessor = new ModeProcessor(0);

        // Non-short-circuit so that every pass runs in each round; repeat while any pass changed something.
        while (secondModeProcessor.process(runs, flag)
                | firstModeProcessor.process(runs, flag)
                | mergeProcessor.process(runs, flag)) {
        }
    }

    public static boolean hasLineBreakAtEdge(Node node, boolean atStart) {
        if (node == null) {
            return false;
        }

        switch (node.getNodeType()) {
            case 21:
                TextRun textRun = node instanceof TextRun ? (TextRun) node : null;
                if (atStart) {
                    if (textRun != null && textRun.text.length() > 0 && textRun.text.charAt(0) == '\u000b') {
                        return true;
                    }
                } else {
                    if (textRun != null && textRun.text.length() > 0
                            && androidx.constraintlayout.solver.widgets.analyzer.a.a(1, textRun.text) == '\u000b') {
                        return true;
                    }
                }
                break;
            case 35:
                CompositeNode composite = (FieldGroup) node;
                if (composite.hasChildNodes()) {
                    return hasLineBreakAtEdge(atStart ? composite.firstChild : composite.lastChild, atStart);
                }
                break;
        }
        return false;
    }

    public static void registerChangeStart(StyleReader styleReader) {
        String id = readChangeId(styleReader.reader);
        if (id == null) {
            return;
        }

        ChangeEntry entry = (ChangeEntry) Util.getOrNull(styleReader.inStyles ? styleReader.styleChanges : styleReader.contentChanges, id);
        if (entry == null) {
            return;
        }

        if (entry.handler instanceof RangeChangeHandler) {
            ObjectList openChanges = styleReader.openChanges;
            openChanges.insert(true, entry, openChanges.size());
            styleReader.changed = true;
        }
    }

    public static boolean writeParagraphProperties(ParagraphAttributes attributes, WriterContext context) {
        if (attributes != null && attributes.getCount() != 0) {
            XmlWriter writer = context.getWriter();
            if (attributes.getRevision() != null) {
                writer.startElement("");
                FormattingAttributes original = (FormattingAttributes) attributes.getOriginal();
                original.resetRevision();
                writeParagraphPropertiesBody(original, false, context, false);
                writer.startRevision(attributes.getRevision(), "w:pPrChange", context.nextRevisionId());
                writer.startElement("");
                writeParagraphPropertiesBody(attributes, false, context, true);
                writer.endElement(false);
                writer.endRevision();
                return true;
            } else {
                return writeParagraphPropertiesBody(attributes, true, context, false);
            }
        } else {
            return false;
        }
    }

    public static int cyclicIndex(Polygon polygon, int index, boolean forward) {
        if (forward) {
            return index == polygon.points.size() - 1 ? 0 : index + 1;
        } else {
            return index == 0 ? polygon.points.size() - 1 : index - 1;
        }
    }

    public static StoredItem findItem(ItemStore store, int key) {
        return (store.getIndex().map.get(key) != null) ? store.items.getById((Integer) store.getIndex().map.get(key)) : null;
    }

    public static Polygon tracePolygon(Polygon first, Polygon second, int startIndex, boolean startOnFirst, boolean skipFirstCheck) {
        Polygon startPolygon = startOnFirst ? first : second;
        Polygon result = new Polygon();
        int limit = second.points.size() + first.points.size();
        int index = startIndex;
        Polygon current = startPolygon;
        int steps = 0;

        while (true) {
            PolygonPoint point = current.get(index);
            if (result.points.size() == 0 || !Points.equal(result.get(result.points.size() - 1).point, point.point) && !Points.equal(result.get(0).point, point.point)) {
                Lists.add(result.points, point);
            }

            if (index == current.points.size() - 1) {
                index = 0;
            } else {
                index++;
            }

            ++steps;
            if (skipFirstCheck) {
                skipFirstCheck = false;
            } else {
                if (index == startIndex && current == startPolygon) {
                    break;
                }

                if (result.points.size() > limit || steps > limit + 1) {
                    break;
                }

                // At an intersection point the walk continues on the other polygon.
                if (point.kind != 0) {
                    if (current == first) {
                        current = second;
                    } else {
                        current = first;
                    }

                    index = current.points.indexOf(point);
                    if (index == startIndex && current == startPolygon || index == -1) {
                        break;
                    }

                    if (index == current.points.size() - 1) {
                        index = 0;
                    } else {
                        index++;
                    }

                    if (index == startIndex && current == startPolygon) {
                        break;
                    }
                }
            }
        }

        result.finish();
        return result;
    }

    public static Segment segment(Polygon polygon, int startIndex, int endIndex) {
        return new Segment(polygon.get(startIndex).point, polygon.get(endIndex).point);
    }

    public static Color resolveThemeColor(Object themeColor, Object tint, Object shade, Theme theme) {
        if (theme == null) {
            return null;
        }

        if (tint != null && shade != null) {
            return null;
        }

        if (!Strings.isNotEmpty((String) themeColor)) {
            return null;
        }

        Color color = theme.getColorScheme().getColor(ThemeColorNames.parse((String) themeColor)).resolve(theme, null);
        if (Strings.isNotEmpty((String) tint)) {
            double amount = Numbers.parseHex((String) tint) / 255.0D;
            ColorAdjuster adjuster = new ColorAdjuster(color);
            adjuster.setLuminance(1.0D - amount + adjuster.luminance * amount);
            color = adjuster.toColor();
        } else if (Strings.isNotEmpty((String) shade)) {
            double amount = Numbers.parseHex((String) shade) / 255.0D;
            ColorAdjuster adjuster = new ColorAdjuster(color);
            adjuster.setLuminance(adjuster.luminance * amount);
            color = adjuster.toColor();
        }

        return color;
    }

    public static DataItem copyWith(DataItem item, boolean keepFirst, boolean keepSecond) {
        try {
            DataItem copy = new DataItem(item.source.copy(), null);
            copy.first = keepFirst ? item.first : null;
            copy.second = keepSecond ? item.second : null;
            return copy;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static ByteStream readStream(byte[] data, LoadOptions options, boolean flag) {
        FormatInfo format = options.format;
        String name = options.settings.name;
        Encodings.forCodePage(65001).newDecoder(null);
        throw null;
    }

    public static String fontName(FontInfo font) {
        return font != null && !font.isThemeFont() ? font.getName() : null;
    }

    public static String readChangeId(XmlReader reader) {
        while (reader.moveToNextAttribute(true)) {
            XmlNode attribute = (XmlNode) reader.current;
            if ("change-id".equals(attribute.getLocalName())) {
                return attribute.getValue();
            }
        }
        return null;
    }

    public static void writeTruncatedName(NamedItem item, XmlWriter writer) {
        if (Strings.isNotEmpty(item.name)) {
            String name = item.name;
            if (name.contains("")) {
                int end = Strings.indexOf(5, name, "");
                name = name.substring(0, end);
            }
            writer.writeStringElement("", name);
        }
    }

    public static void writeHeaderFooterReference(Section section, int type, WriterContext context) {
        HeaderFooter headerFooter = section.getHeadersFooters().getByType(type);
        if (headerFooter == null) {
            return;
        }

        if (headerFooter.isLinked()) {
            return;
        }

        context.writeHeaderFooter(headerFooter);
    }

    public static void writeSectionProperties(Section section, WriterContext context) {
        SectionAttributes format = section.format;
        XmlWriter writer = context.getWriter();
        writer.startElement("");

        if (context.isOoxml()) {
            writer.writeAttribute("w:rsidSect", XmlFormat.formatRsid(format.getDirect(2250)));
        }

        if (format.getRevision() != null) {
            writeHeaderFooterReference(section, 0, context);
            writeHeaderFooterReference(section, 1, context);
            writeHeaderFooterReference(section, 2, context);
            writeHeaderFooterReference(section, 3, context);
            writeHeaderFooterReference(section, 4, context);
            writeHeaderFooterReference(section, 5, context);
            FormattingAttributes original = (FormattingAttributes) format.getOriginal();
            original.resetRevision();
            writeSectionPropertiesBody(original, false, context);
            writer.startRevision(format.getRevision(), "w:sectPrChange", context.nextRevisionId());
            writer.startElement("");
            if (context.isOoxml()) {
                writer.writeAttribute("w:rsidSect", XmlFormat.formatRsid(format.getDirect(2250)));
            }
            writeSectionPropertiesBody(format, true, context);
            writer.endElement(false);
            writer.endRevision();
        } else {
            writeHeaderFooterReference(section, 0, context);
            writeHeaderFooterReference(section, 1, context);
            writeHeaderFooterReference(section, 2, context);
            writeHeaderFooterReference(section, 3, context);
            writeHeaderFooterReference(section, 4, context);
            writeHeaderFooterReference(section, 5, context);
            writeSectionPropertiesBody(format, false, context);
        }
        writer.endElement(false);
    }

    public static void writeRsids(DocumentSettings settings, XmlWriter writer, int compliance) {
        String prefix = compliance == 20 ? "" : "";

        writer.startElement(Strings.format("{0}:rsids", prefix));
        String rootName = Strings.format("{0}:rsidRoot", prefix);
        int rsidRoot = settings.rsidRoot;
        writer.writeStringElement(rootName, Numbers.toHex(rsidRoot));
        for (int i = 0; i < settings.rsids.values.count; ++i) {
            writer.writeStringElement(Strings.format("{0}:rsid", prefix), Numbers.toHex(settings.rsids.values.get(i)));
        }
        writer.endElement(false);
    }

    public static void setPreviousIndex(IndexMap map, int key, int index) {
        if (index == 0) {
            return;
        }

        map.set(key, index - 1);
    }

    public static void setBoundsAndFlip(ShapeAttributes attributes, double[] coordinates) {
        attributes.set(4129, Math.min(coordinates[0], coordinates[2]));
        attributes.set(4130, Math.min(coordinates[1], coordinates[3]));
        attributes.set(4131, Math.abs(coordinates[0] - coordinates[2]));
        attributes.set(4132, Math.abs(coordinates[1] - coordinates[3]));
        boolean flipHorizontal = coordinates[0] > coordinates[2];
        boolean flipVertical = coordinates[1] > coordinates[3];
        if (flipHorizontal && flipVertical) {
            attributes.set(4096, 3);
        } else if (flipHorizontal) {
            attributes.set(4096, 1);
        } else if (flipVertical) {
            attributes.set(4096, 2);
        }
    }

    public static void applyRunFormat(RunAttributes attributes, TextFormat format) {
        if (attributes == null) {
            return;
        }

        if (format == null) {
            return;
        }
        format.setFont(new FontSpec());
        format.getFont().name = attributes.getFontName();
        ToggleValue bold = (ToggleValue) attributes.get(60);
        format.set(1, bold.getValue());
        ToggleValue italic = (ToggleValue) attributes.get(70);
        format.set(7, italic.getValue());
        Integer underline = (Integer) attributes.get(140);
        format.set(18, underline);
        if (!Color.areEqual(attributes.getHighlightColor(), Color.AUTO)) {
            format.set(21, ColorSpec.fromColor(attributes.getHighlightColor()));
        }

        format.setFill(new ColorFill(ColorSpec.fromColor(attributes.getColor().isEmpty() ? Color.DEFAULT : attributes.getColor())));
        format.setSize(new FontSize(attributes.getFontSize() * 50));
    }

    public static void writeRunProperties(RunAttributes attributes, FormatOwner owner, WriterContext context) {
        if (attributes == null) {
            return;
        }

        if (attributes.getRevision() != null) {
            RunAttributes original = (RunAttributes) attributes.getOriginal();
            original.resetRunRevision();
            writeRunPropertiesBody(original, owner, false, false, true, context, false);
            context.getWriter().startRevision(attributes.getRevision(), "w:rPrChange", 0);
            if (writeRunPropertiesBody(attributes, owner, false, false, false, context, true)) {
                context.getWriter().endElement(false);
            }

            context.getWriter().endRevision();
            context.getWriter().endElement(false);

        } else {
            if (writeRunPropertiesBody(attributes, owner, false, false, false, context, false)) {
                context.getWriter().endElement(false);
                return;
            }
        }
    }

    public static void insertIntersections(IntersectionState state, boolean intoFirst) {
        Polygon polygon = intoFirst ? state.first : state.second;
        int count = polygon.points.size();
        int offset = 1;

        for (int i = 0; i < count; ++i) {
            ArrayList insertions = intoFirst ? state.insertionsForFirst(i) : state.insertionsForSecond(i);
            int position = i + offset;
            polygon.points.addAll(position, insertions);
            offset += insertions.size();
        }
    }

    public static void writeParagraphPropertiesAndClose(ParagraphAttributes attributes, WriterContext context) {
        if (writeParagraphProperties(attributes, context)) {
            context.getWriter().endElement(false);
        }
    }

    public static void collectChangeContent(StyleReader styleReader, Paragraph paragraph) {
        String id = readChangeId(styleReader.reader);
        if (id == null) {
            return;
        }

        ChangeEntry entry = (ChangeEntry) Util.getOrNull(styleReader.inStyles ? styleReader.styleChanges : styleReader.contentChanges, id);
        if (entry == null) {
            return;
        }

        ContentChangeHandler handler = entry.handler instanceof ContentChangeHandler ? (ContentChangeHandler) entry.handler : null;
        if (handler == null) {
            return;
        }

        ArrayList nodes = handler.nodes;
        if (nodes == null) {
            return;
        }

        Pair revision = (Pair) handler.revision;
        for (int i = 0; i < nodes.size(); ++i) {
            CompositeNode node = (CompositeNode) nodes.get(i);
            if (node instanceof Paragraph) {
                NodeList children = node.getChildNodes();
                NodeIterator iterator = new NodeIterator(children);

                while (iterator.hasNext()) {
                    Node child = (Node) iterator.next();
                    if (markRevision(child, revision)) {
                        if (i == 0) {
                            paragraph.appendChild(child.deepClone(true));
                        } else {
                            CompositeNode copy = (Paragraph) paragraph.deepClone(false);
                            copy.appendChild(child);
                            paragraph.getParentNode().appendChild(copy);
                        }
                    }
                }
            }

            if (node instanceof BlockContainer) {
                NodeList children = node.getChildNodes();
                NodeIterator iterator = new NodeIterator(children);

                while (iterator.hasNext()) {
                    CompositeNode block = (CompositeNode) iterator.next();
                    NodeList blockChildren = block.getChildNodes();
                    NodeIterator blockIterator = new NodeIterator(blockChildren);

                    while (blockIterator.hasNext()) {
                        markRevision((Node) blockIterator.next(), revision);
                    }

                    Paragraph blockParagraph = block instanceof Paragraph ? (Paragraph) block : null;
                    if (blockParagraph != null && !paragraph.hasChildNodes() && i == 0) {
                        paragraph.paragraphFormat = blockParagraph.paragraphFormat;
                        NodeList runs = blockParagraph.getChildNodes();
                        NodeIterator runIterator = new NodeIterator(runs);

                        while (runIterator.hasNext()) {
                            paragraph.appendChild((Run) runIterator.next());
                        }
                        continue;
                    }

                    paragraph.getParentNode().appendChild(block);
                }
            }
        }
    }

    public static void addBookmarkEnd(ImportContext context) {
        AttributeReader attributes = context.getAttributes();
        BookmarkInfo info = new BookmarkInfo(attributes);
        if (!info.read()) {
            return;
        }

        Document document = context.getDocument();
        int id = info.id;
        BookmarkEnd end = new BookmarkEnd(document, 0);
        end.id = id;
        end.flags = info.flags;
        context.insertNode(end);
    }

    public static void readPageLayouts(StyleReader styleReader, ProgressReporter progress) {
        XmlElementReader elementReader = styleReader.reader;
        int layoutCount = 0;
        Document document;

        while (true) {
            boolean hasChild = elementReader.readChild(0, "automatic-styles");
            document = styleReader.document;
            if (!hasChild) {
                break;
            }

            if (progress != null) {
                progress.report((XmlPosition) elementReader.position, false);
            }

            if (StyleReaders.readCommon(styleReader, true)) {
                continue;
            }

            if (!"page-layout".equals(((XmlNode) elementReader.current).getLocalName())) {
                elementReader.skip();
                continue;
            }

            PageLayout layout = new PageLayout();
            Padding padding = layout.padding;
            Pair margins = layout.margins;
            Quad borders = layout.borders;
            XmlElementReader attributeReader = styleReader.reader;
            while (attributeReader.moveToNextAttribute(true)) {
                XmlNode attribute = (XmlNode) attributeReader.current;
                if ("name".equals(attribute.getLocalName())) {
                    layout.name = attribute.getValue();
                } else if ("page-usage".equals(attribute.getLocalName())) {
                    styleReader.reportSkipped(256, "style:page-layout", false);
                }
            }

            XmlElementReader childReader = styleReader.reader;
            while (childReader.readChild(0, "page-layout")) {
                String childName = ((XmlNode) childReader.current).getLocalName();
                int childIndex = PageLayoutNames.CHILDREN.indexOf(childName);
                if (childIndex == 1) {
                    layout.header = readHeaderFooterStyle(styleReader, childName);
                    continue;
                }
                if (childIndex == 2) {
                    layout.footer = readHeaderFooterStyle(styleReader, childName);
                    continue;
                }
                if (childIndex != 0) {
                    childReader.skip();
                    continue;
                }

                SectionAttributes properties = new SectionAttributes();
                XmlReader propertyReader = styleReader.reader;
                NameTable propertyNames = PageLayoutReader.PROPERTY_NAMES;
                while (propertyReader.moveToNextAttribute(true)) {
                    XmlNode attribute = (XmlNode) propertyReader.current;
                    String attributeName = attribute.getLocalName();
                    if (!StyleReader.readBorder(propertyReader, borders) && !StyleReader.readMargin(propertyReader, margins)
                            && !StyleReader.readPadding(propertyReader, padding)) {
                        String value = attribute.getValue();
                        switch (propertyNames.indexOf(attributeName)) {
                            case 15:
                                if (!"1".equals(value)) {
                                    properties.set(2010, NumberFormatParser.INSTANCE.parse(255, value));
                                }
                                break;
                            case 16:
                                properties.put(2260, Units.parseTwips(value));
                                break;
                            case 17:
                                properties.put(2270, Units.parseTwips(value));
                                break;
                            case 18:
                                properties.put(2210, OrientationParser.INSTANCE.parse(1, value));
                                break;
                            case 19:
                                if ("page".equals(value)) {
                                    styleReader.reportValue("style:page-layout-properties", "style:writing-mode", "page");
                                } else if ("".equals(value) || "".equals(value) || "".equals(value)) {
                                    properties.put(2440, 1);
                                } else if ("".equals(value) || "".equals(value)) {
                                    properties.put(2440, 0);
                                    properties.put(2450, Boolean.TRUE);
                                } else if ("".equals(value) || "".equals(value)) {
                                    properties.put(2450, Boolean.FALSE);
                                }
                                break;
                            case 20:
                                layout.shadow = !"none".equals(value) && Units.parseTwips(Strings.split(' ', value)[1]) > 0;
                                break;
                            case 21:
                                document.setPageColor(ColorConverter.convert(ColorParser.parse(value)));
                                break;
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
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                                styleReader.reportSkipped(256, "style:page-layout-properties", false);
                                break;
                            default:
                                styleReader.reportUnknown("style:page-layout-properties", attributeName);
                                break;
                        }
                    }
                }

                Quad lineNumbering = styleReader.lineNumbering;
                if (lineNumbering != null && "true".equals((String) lineNumbering.first)) {
                    properties.set(2120, 1);
                    if (Strings.isNotEmpty((String) lineNumbering.second)) {
                        properties.set(2120, (int) (long) Numbers.parseLong((String) lineNumbering.second));
                    }

                    if (Strings.isNotEmpty((String) lineNumbering.third)) {
                        properties.set(2400, Units.parseTwips((String) lineNumbering.third));
                    }

                    if ("true".equals((String) lineNumbering.fourth)) {
                        properties.set(2110, 0);
                    }
                }

                Margins verticalMargins = (Margins) margins.second;
                Margins horizontalMargins = (Margins) margins.first;
                if (PageLayoutReader.exceeds(padding.top, verticalMargins.getTop(), verticalMargins.first != null)
                        || PageLayoutReader.exceeds(padding.bottom, verticalMargins.getBottom(), verticalMargins.second != null)
                        || PageLayoutReader.exceeds(padding.left, horizontalMargins.getLeft(), horizontalMargins.first != null)
                        || PageLayoutReader.exceeds(padding.right, horizontalMargins.getRight(), horizontalMargins.second != null)) {
                    properties.set(2240, 1);
                }

                PageLayoutReader.applySide(properties, layout, 2130, 2300, (BorderInfo) borders.first, padding.top, verticalMargins.getTop(), verticalMargins.first != null);
                PageLayoutReader.applySide(properties, layout, 2150, 2310, (BorderInfo) borders.second, padding.bottom, verticalMargins.getBottom(), verticalMargins.second != null);
                PageLayoutReader.applySide(properties, layout, 2140, 2280, (BorderInfo) borders.third, padding.left, horizontalMargins.getLeft(), horizontalMargins.first != null);
                PageLayoutReader.applySide(properties, layout, 2160, 2290, (BorderInfo) borders.fourth, padding.right, horizontalMargins.getRight(), horizontalMargins.second != null);

                XmlElementReader propertyChildReader = styleReader.reader;
                while (propertyChildReader.readChild(0, "page-layout-properties")) {
                    switch (propertyNames.indexOf(((XmlNode) propertyChildReader.current).getLocalName())) {
                        case 12:
                            PageLayoutReader.readColumns(styleReader, properties);
                            break;
                        case 13: {
                            Shape background = new Shape(document, 75);
                            BackgroundReader.read(styleReader, background, "background-image", false);
                            XmlElementReader imageReader = styleReader.reader;
                            while (imageReader.readChild(0, "background-image")) {
                                if ("binary-data".equals(((XmlNode) styleReader.reader.current).getLocalName())) {
                                    styleReader.reportSkipped(1, "style:background-image", true);
                                    continue;
                                }
                                imageReader.skip();
                            }

                            if (background.getImageData().hasImage()) {
                                document.backgroundShape = background;
                                document.settings.view.displayBackgroundShape = true;
                            }
                            break;
                        }
                        case 14:
                            styleReader.reportSkipped(256, "style:page-layout-properties", true);
                            break;
                        default:
                            propertyChildReader.skip();
                            break;
                    }
                }

                if (properties.getCount() > 0) {
                    layout.properties = properties;
                }
            }

            styleReader.pageLayouts.add(layout, styleReader.inStyles, true);
            ++layoutCount;
        }

        // A page background applies to one layout only.
        if (layoutCount > 1) {
            document.backgroundShape = null;
            document.settings.view.displayBackgroundShape = false;
        }

        styleReader.finish(true, true);
    }

    public static void addBookmarkStart(ImportContext context) {
        AttributeReader attributes = context.getAttributes();
        BookmarkInfo info = new BookmarkInfo(attributes);
        if (!info.read()) {
            return;
        }

        BookmarkStart start = new BookmarkStart(context.getDocument(), info.id, info.name, info.label, 0);
        start.flags = info.flags;
        int firstColumn = info.firstColumn;
        if (firstColumn >= 0) {
            int lastColumn = info.lastColumn;
            if (lastColumn >= 0) {
                // First column in bits 0-6, last column + 1 in bits 8-14, bit 15 marks a column range.
                int bits = (firstColumn & 0x7f | start.columnBits & ~0x7f | 0x8000) & ~0x7f00;
                lastColumn++;
                start.columnBits = bits | (lastColumn & 0x7f) << 8 | 0x8000;
            }
        }

        context.insertNode(start);
    }

    public static void readCoordinate(XmlReader reader, double[] coordinates) {
        double value = Units.parsePoints(((XmlNode) reader.current).getValue());
        String name = ((XmlNode) reader.current).getLocalName();
        if ("".equals(name)) {
            coordinates[0] = value;
        } else if ("".equals(name)) {
            coordinates[1] = value;
        } else if ("".equals(name)) {
            coordinates[2] = value;
        } else if ("".equals(name)) {
            coordinates[3] = value;
        }
    }

    public static void readFillAndLine(ShapeSource source, ShapeFormat format, boolean forceLine) {
        if (source == null) {
            return;
        }

        Fill fill;
        if (source.attributes != null) {
            if (!(Boolean) source.attributes.get(443)) {
                fill = new NoFill();
            } else {
                Color color = (Color) source.attributes.getDirect(385);
                if (color != null) {
                    fill = new ColorFill(ColorSpec.fromColor(color));
                } else {
                    fill = null;
                }
            }
        } else {
            fill = null;
        }

        format.fill = fill;
        LineFormat line;
        if (source.attributes == null) {
            line = new LineFormat();
            line.setFill(new NoFill());
        } else if (!(Boolean) source.attributes.get(508)) {
            line = new LineFormat();
            line.setFill(new NoFill());
        } else {
            if (source.attributes == null || !source.attributes.hasAny(459, 448, 449, 462, 471) && !forceLine) {
                line = new LineFormat();
                line.setFill(new NoFill());
            } else {
                ColorSpec lineColor = ColorSpec.fromColor((Color) source.attributes.get(448));
                Object opacity = source.attributes.getDirect(449);
                if (opacity != null) {
                    double alpha = (double) ((Integer) opacity).intValue() / 65536.0D;
                    if (!MathUtil.nearlyEqual(alpha, 1.0D, 1e-10)) {
                        ColorTransform transform = new AlphaTransform();
                        transform.value = alpha;
                        Lists.add(lineColor.getTransforms(), transform);
                    }
                }

                line = new LineFormat();
                line.setFill(new ColorFill(lineColor));
                line.setWidth(((Integer) source.attributes.get(459)).intValue());
                Integer lineStyle = (Integer) source.attributes.get(461);
                line.set(2, lineStyle);
            }
        }

        format.line = line;
    }

    public static void writeFrame(XmlWriter writer, Frame frame, boolean linkSources, boolean topLevel, String basePath) {
        writer.startElement(frame.isFrameset() ? "w:frameset" : "w:frame");
        String value = "";
        if (topLevel) {
            writer.startElement("w:framesetSplitbar");
            writer.writeWidthElement(frame.splitbarWidth, 0, "");
            writer.writeStringElement("w:color", XmlFormat.formatColor(frame.splitbarColor));
            int splitbarStyle = frame.splitbarStyle;
            String styleName;
            if (splitbarStyle == 0) {
                styleName = "noBorder";
            } else if (splitbarStyle == 1) {
                styleName = "flatBorders";
            } else {
                styleName = "";
            }

            if (Strings.isNotEmpty(styleName)) {
                writer.writeFlag(Strings.format("", styleName), true);
            }

            writer.endElement(false);
        } else {
            int sizeType = frame.sizeType;
            String unit = sizeType == 2 ? "%" : sizeType == 3 ? "*" : "";
            String size = Strings.format("{0}{1}", frame.size, unit);
            if (!"1*".equals(size)) {
                writer.writeStringElement("", size);
            }
        }

        if (frame.isFrameset()) {
            int layout = frame.layout;
            if (layout == 0) {
                value = "rows";
            } else if (layout == 1) {
                value = "cols";
            }

            writer.writeStringElement("w:frameLayout", value);
        } else {
            writer.writeMarginElement(frame.marginWidth, "");
            writer.writeMarginElement(frame.marginHeight, "");
            writer.writeStringElement("w:name", frame.getName());
            if (frame.getSource() != null) {
                if (linkSources) {
                    String relationshipId = ((OoxmlWriter) writer).context.resources.addLink(basePath, frame.getSource(), true);
                    writer.startElement("w:sourceFileName");
                    writer.writeAttributeString("", relationshipId);
                    writer.endElement(false);
                } else {
                    writer.writeStringElement("w:sourceFileName", frame.getSource());
                }
            }

            int scrollbar = frame.scrollbar;
            if (scrollbar != 0) {
                value = scrollbar == 1 ? "" : "off";
                writer.writeStringElement("w:scrollbar", value);
            }
        }

        writer.writeBooleanElement("w:noResizeAllowed", frame.noResize);
        writer.writeBooleanElement("w:linkedToFile", !frame.isFrameset() && frame.linkedToFile);
        writer.writeStringElement("w:title", frame.title);
        ArrayList children = frame.children.items;
        int count = children.size();
        int i = 0;

        while (i < count) {
            Object child = children.get(i);
            i++;
            writeFrame(writer, (Frame) child, linkSources, false, basePath);
        }

        writer.endElement(false);
    }

    public static void writeDivs(XmlWriter writer, DivList divs, int parentId) {
        for (int i = 0; i < divs.list.count; ++i) {
            Div div = divs.get(i);
            if (div.parentId == parentId) {
                writer.startElement("w:div");
                int id = div.id;
                writer.writeIntAttribute(id, "");
                int type = div.type;
                if (type != 0) {
                    writer.writeOnOff(type == 1 ? "w:blockQuote" : "w:bodyDiv", true);
                }

                ParagraphAttributes format = div.getFormat();
                writer.writeObjectElement(format.get(1592), "");
                writer.writeObjectElement(format.get(1593), "");
                writer.writeObjectElement(format.get(1594), "");
                writer.writeObjectElement(format.get(1595), "w:marBottom");
                writer.startElement("");
                writer.writeBorder("w:top", (Border) format.get(1350));
                writer.writeBorder("w:left", format.getLeftBorder());
                writer.writeBorder("w:bottom", (Border) format.get(1370));
                writer.writeBorder("w:right", format.getRightBorder());
                writer.endElement(false);
                if (div.children != null) {
                    for (int j = 0; j < div.children.list.count; ++j) {
                        if (div.children.get(j).parentId == id) {
                            writer.startElement("w:divsChild");
                            writeDivs(writer, divs, id);
                            writer.endElement(false);
                            break;
                        }
                    }
                }

                writer.endElement(false);
            }
        }
    }

    public static void writeShapeDefaults(XmlWriter writer, DrawingSettings settings, boolean header) {
        ArrayList rules = header ? settings.headerRules : settings.rules;
        String elementName = header ? "w:hdrShapeDefaults" : "w:shapeDefaults";
        if (rules.size() == 0) {
            return;
        }

        writer.startElement(elementName);
        writer.startElement("o:shapelayout");
        writer.startElement("o:rules");
        int count = rules.size();
        int ruleNumber = 1;
        int i = 0;

        while (i < count) {
            Object item = rules.get(i);
            i++;
            ShapeNode connector = (ShapeNode) item;
            ConnectorRule rule = (ConnectorRule) connector.attributes.get(4156);
            writer.startElement("");
            writer.writeAttribute("", Strings.format("V:Rule{0}", ruleNumber));
            writer.writeAttribute("type", "connector");
            writer.writeAttribute("idref", shapeReference(connector));
            writer.startElement("o:proxy");
            writer.writeAttributeString("start", "");
            writer.writeAttribute("idref", shapeReference((ShapeNode) settings.shapes.get(rule.startShape)));
            writer.writeIntAttribute(rule.startSite, "connectloc");
            writer.endElement(false);
            writer.startElement("o:proxy");
            writer.writeAttributeString("end", "");
            writer.writeAttribute("idref", shapeReference((ShapeNode) settings.shapes.get(rule.endShape)));
            writer.writeIntAttribute(rule.endSite, "connectloc");
            writer.endElement(false);
            writer.endElement(false);
            ++ruleNumber;
        }

        writer.endElement(false);
        writer.endElement(false);
        writer.endElement(false);
    }

    public static int findExitIndex(Polygon polygon, Polygon other) {
        for (int i = 0; i < polygon.points.size(); ++i) {
            if (polygon.get(i).kind == 1) {
                int nextIndex = polygon.wrapIndex(i + 1);
                PolygonPoint next = polygon.get(nextIndex);
                if (next.kind == 1 || other.contains(next.point)) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static int countContained(Polygon container, Polygon polygon) {
        int count = 0;

        for (int i = 0; i < polygon.points.size(); ++i) {
            if (container.contains(polygon.get(i).point)) {
                ++count;
            }
        }

        return count;
    }

    public static void writeSectionPropertiesBody(AttributeSet attributes, boolean isRevision, WriterContext context) {
        XmlWriter writer = context.getWriter();
        boolean ooxml = context.isOoxml();
        Border topBorder = null;
        String header = null;
        String footer = null;
        String columnSpacing = null;
        String sectionType = null;
        String pageNumberStart = null;
        String firstPaperSource = null;
        String pageWidth = null;
        String otherPaperSource = null;
        String pageHeight = null;
        String orientation = null;
        String paperCode = null;
        String topMargin = null;
        String rightMargin = null;
        String bottomMargin = null;
        String leftMargin = null;
        String gutter = null;
        Border leftBorder = null;
        Border bottomBorder = null;
        Border rightBorder = null;
        String borderZOrder = null;
        String borderDisplay = null;
        String borderOffsetFrom = null;
        String lineNumberCountBy = null;
        String lineNumberStart = null;
        String lineNumberDistance = null;
        String lineNumberRestart = null;
        String pageNumberFormat = null;
        String chapterStyle = null;
        String chapterSeparator = null;
        String columnCount = null;
        Object columnSeparator = null;
        Object equalWidth = null;
        TextColumns columns = null;
        String verticalAlignment = null;
        Object titlePage = null;
        Boolean formProtection = null;
        Object noEndnote = null;
        String textDirection = null;
        Object bidi = null;
        Object rtlGutter = null;
        String gridType = null;
        String linePitch = null;
        String charSpace = null;
        Integer footnoteColumns = null;

        for (int i = 0; i < attributes.getCount(); ++i) {
            int key = attributes.getKey(i);
            Object value = attributes.getValue(i);
            String name = "";
            switch (key) {
                case 2010:
                    if (ooxml) {
                        pageNumberFormat = NumberFormatNames.toOoxml((Integer) value);
                    } else {
                        int format = (Integer) value;
                        pageNumberFormat = LegacyNumberFormats.NAMES.get(format, "");
                    }
                    break;
                case 2020:
                    switch ((Integer) value) {
                        case 0:
                            name = "hyphen";
                            break;
                        case 1:
                            name = "period";
                            break;
                        case 2:
                            name = "colon";
                            break;
                        case 3:
                            name = ooxml ? "emDash" : "em-dash";
                            break;
                        case 4:
                            name = ooxml ? "enDash" : "en-dash";
                            break;
                    }
                    chapterSeparator = name;
                    break;
                case 2030:
                    switch ((Integer) value) {
                        case 0:
                            name = "continuous";
                            break;
                        case 1:
                            name = ooxml ? "nextColumn" : "next-column";
                            break;
                        case 2:
                            name = ooxml ? "nextPage" : "next-page";
                            break;
                        case 3:
                            name = ooxml ? "evenPage" : "even-page";
                            break;
                        case 4:
                            name = ooxml ? "" : "";
                            break;
                    }
                    sectionType = name;
                    break;
                case 2040:
                    titlePage = value;
                    break;
                case 2050:
                    if (pageNumberStart == null && (Boolean) value) {
                        pageNumberStart = Integer.toString(1);
                    }
                    break;
                case 2060:
                    columnSeparator = value;
                    break;
                case 2070:
                    firstPaperSource = Integer.toString((Integer) value);
                    break;
                case 2080:
                    otherPaperSource = Integer.toString((Integer) value);
                    break;
                case 2090:
                    paperCode = Integer.toString((Integer) value);
                    break;
                case 2100:
                    noEndnote = value;
                    break;
                case 2110:
                    switch ((Integer) value) {
                        case 0:
                            name = ooxml ? "newPage" : "new-page";
                            break;
                        case 1:
                            name = ooxml ? "newSection" : "new-section";
                            break;
                        case 2:
                            name = "continuous";
                            break;
                    }
                    lineNumberRestart = name;
                    break;
                case 2120:
                    lineNumberCountBy = Integer.toString((Integer) value);
                    break;
                case 2130:
                    topBorder = (Border) value;
                    break;
                case 2140:
                    leftBorder = (Border) value;
                    break;
                case 2150:
                    bottomBorder = (Border) value;
                    break;
                case 2160:
                    rightBorder = (Border) value;
                    break;
                case 2170:
                    linePitch = Integer.toString((Integer) value);
                    break;
                case 2180:
                    lineNumberStart = Integer.toString(((Integer) value).intValue() - 1);
                    break;
                case 2190:
                    chapterStyle = Integer.toString((Integer) value);
                    break;
                case 2200:
                    if ((Boolean) attributes.get(2050)) {
                        pageNumberStart = Integer.toString((Integer) value);
                    }
                    break;
                case 2210:
                    switch ((Integer) value) {
                        case 1:
                            name = "portrait";
                            break;
                        case 2:
                            name = "landscape";
                            break;
                    }
                    orientation = name;
                    break;
                case 2220:
                    switch ((Integer) value) {
                        case 0:
                            name = ooxml ? "allPages" : "all-pages";
                            break;
                        case 1:
                            name = ooxml ? "firstPage" : "first-page";
                            break;
                        case 2:
                            name = ooxml ? "notFirstPage" : "not-first-page";
                            break;
                    }
                    borderDisplay = name;
                    break;
                case 2230:
                    borderZOrder = ((Boolean) value).booleanValue() ? "front" : "back";
                    break;
                case 2240:
                    switch ((Integer) value) {
                        case 0:
                            name = "text";
                            break;
                        case 1:
                            name = "page";
                            break;
                    }
                    borderOffsetFrom = name;
                    break;
                case 2260:
                    pageWidth = Integer.toString((Integer) value);
                    break;
                case 2270:
                    pageHeight = Integer.toString((Integer) value);
                    break;
                case 2280:
                    leftMargin = Integer.toString((Integer) value);
                    break;
                case 2290:
                    rightMargin = Integer.toString((Integer) value);
                    break;
                case 2300:
                    topMargin = Integer.toString((Integer) value);
                    break;
                case 2310:
                    bottomMargin = Integer.toString((Integer) value);
                    break;
                case 2312:
                    gutter = Integer.toString((Integer) value);
                    break;
                case 2320:
                    header = Integer.toString((Integer) value);
                    break;
                case 2330:
                    footer = Integer.toString((Integer) value);
                    break;
                case 2340:
                    switch ((Integer) value) {
                        case 0:
                            name = "top";
                            break;
                        case 1:
                            name = "center";
                            break;
                        case 2:
                            name = "both";
                            break;
                        case 3:
                            name = "bottom";
                            break;
                    }
                    verticalAlignment = name;
                    break;
                case 2350:
                    columnCount = Integer.toString((Integer) value);
                    break;
                case 2360:
                    equalWidth = value;
                    break;
                case 2370:
                    columnSpacing = Integer.toString((Integer) value);
                    break;
                case 2380:
                    columns = (TextColumns) value;
                    break;
                case 2390:
                    formProtection = !(Boolean) value;
                    break;
                case 2400:
                    lineNumberDistance = Integer.toString(Values.toInt(value));
                    break;
                case 2410:
                    rtlGutter = value;
                    break;
                case 2420:
                    charSpace = Integer.toString((Integer) value);
                    break;
                case 2430:
                    switch ((Integer) value) {
                        case 1:
                            name = ooxml ? "linesAndChars" : "lines-and-chars";
                            break;
                        case 2:
                            name = "lines";
                            break;
                        case 3:
                            name = ooxml ? "snapToChars" : "snap-to-chars";
                            break;
                    }
                    gridType = name;
                    break;
                case 2440: {
                    int flow = (Integer) value;
                    int direction;
                    switch (flow) {
                        case 0:
                            direction = 0;
                            break;
                        case 1:
                            direction = 1;
                            break;
                        case 2:
                        case 3:
                            direction = 3;
                            break;
                        case 4:
                            direction = 4;
                            break;
                        case 5:
                            direction = 5;
                            break;
                        case 7:
                            direction = 7;
                            break;
                        default:
                            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: textFlow");
                    }
                    textDirection = WordNames.textDirection(direction, context.getCompliance(), ooxml);
                    break;
                }
                case 2450:
                    bidi = value;
                    break;
                case 2540:
                    footnoteColumns = (Integer) value;
                    break;
                default:
                    break;
            }
        }

        if (!isRevision) {
            if (header == null) {
                header = Integer.toString((Integer) SectionAttributes.getDefault(2320));
            }

            if (footer == null) {
                footer = Integer.toString((Integer) SectionAttributes.getDefault(2330));
            }

            if (columnSpacing == null) {
                columnSpacing = Integer.toString((Integer) SectionAttributes.getDefault(2370));
            }
        }

        Object[] margins = new Object[]{
                "w:top", topMargin,
                "w:right", rightMargin,
                "w:bottom", bottomMargin,
                "w:left", leftMargin,
                "w:header", header,
                "w:footer", footer,
                "w:gutter", gutter
        };

        context.writeSectionReferences(attributes, false);
        writer.writeStringElement("w:type", sectionType);
        writer.writeAttributesElement("", "", pageWidth, "", pageHeight, "w:orient", orientation, "w:code", paperCode);
        writer.writeAttributesElement("", margins);
        writer.writeAttributesElement("w:paperSrc", "w:first", firstPaperSource, "w:other", otherPaperSource);
        if (topBorder != null || leftBorder != null || bottomBorder != null || rightBorder != null) {
            writer.startElement("w:pgBorders");
            writer.writeAttribute(ooxml ? "w:zOrder" : "w:z-order", borderZOrder);
            writer.writeAttribute("w:display", borderDisplay);
            writer.writeAttribute(ooxml ? "w:offsetFrom" : "w:offset-from", borderOffsetFrom);
            writer.writeBorder("w:top", topBorder);
            writer.writeBorder("w:left", leftBorder);
            writer.writeBorder("w:bottom", bottomBorder);
            writer.writeBorder("w:right", rightBorder);
            writer.endElement(false);
        }

        writer.writeAttributesElement("w:lnNumType", ooxml ? "w:countBy" : "w:count-by", lineNumberCountBy, "w:start", lineNumberStart,
                "w:distance", lineNumberDistance, "w:restart", lineNumberRestart);
        writer.writeAttributesElement("w:pgNumType", "", pageNumberFormat, "w:start", pageNumberStart,
                ooxml ? "w:chapStyle" : "w:chap-style", chapterStyle, ooxml ? "" : "", chapterSeparator);
        if (writer.startAttributesElement("w:cols", "w:num", columnCount, "", columnSeparator, "w:space", columnSpacing, "w:equalWidth", equalWidth)) {
            if (columns != null) {
                for (int i = 0; i < columns.columns.size(); ++i) {
                    writer.writeAttributesElement("w:col", "", columns.get(i).width > 0 ? Integer.valueOf(columns.get(i).width) : null,
                            "w:space", columns.get(i).space > 0 ? Integer.valueOf(columns.get(i).space) : null);
                }
            }

            writer.endElement(false);
        }

        writer.writeObjectElement(formProtection, "w:formProt");
        writer.writeStringElement("w:vAlign", verticalAlignment);
        writer.writeObjectElement(noEndnote, "w:noEndnote");
        writer.writeObjectElement(titlePage, "w:titlePg");
        writer.writeObjectElement(textDirection, ooxml ? "w:textDirection" : "w:textFlow");
        writer.writeObjectElement(bidi, "w:bidi");
        writer.writeObjectElement(rtlGutter, "w:rtlGutter");
        writer.writeAttributesElement("w:docGrid", "w:type", gridType, ooxml ? "w:linePitch" : "w:line-pitch", linePitch,
                ooxml ? "w:charSpace" : "w:char-space", charSpace);
        if (ooxml && context.getCompliance() != 0) {
            writer.writeAttributesElement("w15:footnoteColumns", "w:val", footnoteColumns);
        }
    }

    public static void writeString(BinaryStream stream, String value) {
        if (Strings.isNotEmpty(value)) {
            stream.writeShort((short) value.length());
            stream.writeBytes(TextEncodings.UNICODE.encode(value));
        } else {
            stream.writeShort((short) 0);
        }
    }

    public static PolygonGroup groupPolygons(Polygon first, Polygon second) {
        int firstContains = countContained(first, second);
        if (firstContains == second.points.size()) {
            return new PolygonGroup(first);
        } else if (firstContains != 0) {
            return new PolygonGroup(first);
        } else {
            int secondContains = countContained(second, first);
            if (secondContains == first.points.size()) {
                return new PolygonGroup(second);
            } else if (secondContains != 0) {
                return new PolygonGroup(second);
            } else {
                PolygonGroup group = new PolygonGroup((byte) 0, 8);
                Lists.add(group.polygons, first);
                Lists.add(group.polygons, second);
                return group;
            }
        }
    }

    public abstract String getStreamName();

    public abstract void handleRun(ImportContext context, RunAttributes attributes);

    public abstract void handleRunMark(ImportContext context, RunAttributes attributes, boolean flag);

    public abstract void writeStylisticSets(StylisticSets sets, XmlWriter writer);

    public abstract boolean canHandle(ImportContext context);

    public abstract void handleStart(ImportContext context);

    public abstract void handleEnd(ImportContext context);

    public void save(Storage storage) {
        ByteStream stream = new ByteStream(0);
        writeContent(new BinaryStream(stream, 0));
        storage.write(getStreamName(), stream);
    }

    public void writeRuby(WriterContext context, Run run) {
        RubyInfo ruby = (RubyInfo) run.runFormat.getProperty(885);
        beginRuby(run);
        XmlWriter writer = context.getWriter();
        writer.startElement("w:ruby");
        writer.startElement("");
        int alignment = ruby.alignment;
        writer.writeStringElement("w:rubyAlign",
                alignment != 1
                ? alignment != 2 ? alignment != 3 ? alignment != 4 ? alignment != 5 ? "center" : "rightVertical" : "right" : "left"
                : "distributeSpace" : "distributeLetter");
        writer.writeHalfPoints(ruby.fontSize, "");
        writer.writeHalfPoints(ruby.raise, "");
        writer.writeHalfPoints(ruby.baseFontSize, "w:hpsBaseText");
        writer.writeStringElement("", Locales.toTag(ruby.language, context.isOoxml()));
        writer.endElement(false);
        writer.startElement("");
        writeRubyPieces(context, ruby.text);
        writer.endElement(false);
        writer.startElement("w:rubyBase");
        writeRubyPieces(context, ruby.base);
        writer.endElement(false);
        writer.endElement(false);
        endRuby(run.runFormat);
    }

    public abstract void endRuby(RunAttributes attributes);

    public void writeRubyPieces(WriterContext context, RubyText rubyText) {
        ArrayList pieces = rubyText.pieces;
        int count = pieces.size();
        int i = 0;

        while (i < count) {
            Object item = pieces.get(i);
            i++;
            RubyPiece piece = (RubyPiece) item;
            addRun(new TextRun(context.getDocument(), piece.text, piece.format));
        }
    }

    public abstract void writeContent(BinaryStream stream);

    public static void readRecords(BinaryStream stream, int length, int recordSize, RecordReader reader) {
        if (length == 0) {
            return;
        }

        int count = (length - 4) / (recordSize + 4);
        readRecordOffsets(stream, count, reader);
    }

    public abstract void readRunAttributes(AttributeReader reader, RunAttributes attributes);

    public abstract void beginRuby(Run run);

    public abstract void applyStyleSheet(ImageLauncher builder, StyleSheet styleSheet);

    public abstract void applyRemaining(ImageLauncher builder, LayoutContext style);

    public abstract void addRun(Run run);

    public static CssValue getPropertyValue(LayoutContext style, String name) {
        PropertyValueNode node = style.properties.get(name);
        if (node == null) {
            return null;
        }

        PropertyValue value = node.value;
        value.resolve();
        return value.get();
    }

    public static void readRecordOffsets(BinaryStream stream, int count, RecordReader reader) {
        int[] offsets = new int[count + 1];

        for (int i = 0; i < count + 1; ++i) {
            offsets[i] = stream.readInt();
        }

        for (int i = 0; i < count; ++i) {
            reader.read(stream, offsets[i], offsets[i + 1]);
        }
    }

    public static HeaderFooterLayout readHeaderFooterStyle(StyleReader styleReader, String elementName) {
        HeaderFooterLayout layout = new HeaderFooterLayout();
        layout.margins = new Pair(16);
        layout.dynamicSpacing = false;

        XmlElementReader childReader = styleReader.reader;
        while (childReader.readChild(0, elementName)) {
            if ("header-footer-properties".equals(((XmlNode) childReader.current).getLocalName())) {
                SectionAttributes properties = new SectionAttributes();

                XmlReader attributeReader = styleReader.reader;
                while (attributeReader.moveToNextAttribute(true)) {
                    if (!StyleReader.readMargin(attributeReader, layout.margins)) {
                        XmlNode attribute = (XmlNode) attributeReader.current;
                        String attributeName = attribute.getLocalName();
                        switch (HeaderFooterNames.PROPERTIES.indexOf(attributeName)) {
                            case 0:
                                layout.minHeight = Units.parseTwips(attribute.getValue());
                                break;
                            case 1:
                                layout.spacing = Units.parseTwips(attribute.getValue());
                                break;
                            case 2:
                                layout.dynamicSpacing = "true".equals(attribute.getValue());
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                                styleReader.reportSkipped(256, "style:header-footer-properties", false);
                                break;
                            default:
                                styleReader.reportUnknown("style:header-footer-properties", attribute.getLocalName());
                                break;
                        }
                    }
                }

                XmlElementReader propertyChildReader = styleReader.reader;
                while (propertyChildReader.readChild(0, "header-footer-properties")) {
                    if ("background-image".equals(((XmlNode) propertyChildReader.current).getLocalName())) {
                        styleReader.reportSkipped(1, "style:header-footer-properties", true);
                        continue;
                    }
                    propertyChildReader.skip();
                }

                if (properties.getCount() > 0) {
                    layout.properties = properties;
                }
                continue;
            }
            childReader.skip();
        }

        return layout;
    }

    public static void applyPadding(String propertyName, int side, ImageLauncher builder, LayoutContext style) {
        CssValue value = getPropertyValue(style, propertyName);
        if (value == null) {
            return;
        }

        double points = CssConverter.toPoints(value);
        if (MathUtil.nearlyEqual(points, -1.7976931348623157E308D, 1e-10)) {
            return;
        }

        builder.getPaddings().get(side).setValue(points, false);
    }

    public static void initStyle(String name, StyleCollection styles, boolean userDefined, boolean ignoreCase, boolean replaceExisting, Style style) {
        Checks.notEmpty(name, "name");
        Checks.notNull(styles, "styles");
        Checks.notNull(style, "style");
        int identifier = 4094;
        int builtInIdentifier;
        if (!userDefined) {
            builtInIdentifier = WordNames.getStyleIdentifier(name);
            if (ignoreCase && builtInIdentifier == 4094) {
                builtInIdentifier = WordNames.getStyleIdentifier(name.toLowerCase());
            }
        } else {
            builtInIdentifier = 4094;
        }

        if (builtInIdentifier != 4094) {
            name = (String) WordNames.BUILT_IN_NAMES.get(name, name);
        }

        if (styles.builtIns.contains(builtInIdentifier)) {
            if (replaceExisting) {
                styles.remove(styles.getByIdentifier(builtInIdentifier, false));
                identifier = builtInIdentifier;
            }
        } else {
            identifier = builtInIdentifier;
        }

        int value = StyleDefaults.INSTANCE.get(identifier);
        if (Defaults.isUnset(value)) {
            value = 12287;
        }

        if (value == 12287) {
            value = styles.getDefaultValue();
        }

        style.identifier = identifier;
        style.name = name;
        style.setValue(value, false);
        style.value = value;
    }

    public static void insertSorted(ArrayList points, FloatList distances, long origin, long point) {
        boolean placed = false;
        float distance = MathUtil.distance(origin, point);

        for (int i = 0; i < distances.size; ++i) {
            if (distance < distances.get(i)) {
                points.add(i, new PolygonPoint(point, 1));
                Checks.checkIndex(i, distances.size);
                distances.ensureCapacity(distances.size + 1);
                if (i < distances.size) {
                    Checks.arrayCopy(distances.items, i, distances.items, i + 1, distances.size - i);
                }

                distances.items[i] = distance;
                ++distances.size;
                placed = true;
            }

            if (distance == distances.get(i)) {
                placed = true;
            }

            if (placed) {
                break;
            }
        }

        if (!placed) {
            points.add(new PolygonPoint(point, 1));
            distances.add(distance);
        }
    }

    public static boolean intersect(Polygon first, Polygon second) {
        if (first.points.size() >= 3 && second.points.size() >= 3) {
            IntersectionState state = new IntersectionState();
            state.firstPoint = 0L;
            state.secondPoint = 0L;
            state.intersection = 0L;
            state.first = first;
            state.second = second;
            state.firstData = new Object[first.points.size()];
            state.secondData = new Object[second.points.size()];
            state.firstDistances = new FloatList[first.points.size()];
            state.secondDistances = new FloatList[second.points.size()];
            state.firstIndex = 0;

            while (state.firstIndex < first.points.size()) {
                state.firstPoint = first.get(state.firstIndex).point;
                state.firstNextIndex = first.wrapIndex(state.firstIndex + 1);
                Segment firstSegment = new Segment(first.get(state.firstIndex).point, first.get(first.wrapIndex(state.firstIndex + 1)).point);
                state.secondIndex = 0;

                while (state.secondIndex < second.points.size()) {
                    state.secondPoint = state.second.get(state.secondIndex).point;
                    state.secondNextIndex = state.second.wrapIndex(state.secondIndex + 1);
                    Segment secondSegment = new Segment(state.second.get(state.secondIndex).point, state.second.get(state.second.wrapIndex(state.secondIndex + 1)).point);
                    boolean touching = handleTouchingPoint(firstSegment, state, true);
                    if (handleTouchingPoint(secondSegment, state, false)) {
                        touching = true;
                    }

                    if (!touching) {
                        long[] crossing = new long[]{0L};
                        boolean crosses = Segment.intersect(firstSegment, secondSegment, crossing, true);
                        state.intersection = crossing[0];
                        if (crosses && !MathUtil.pointsClose(state.intersection, secondSegment.end) && !MathUtil.pointsClose(state.intersection, firstSegment.end)) {
                            ArrayList firstInsertions = state.insertionsForFirst(state.firstIndex);
                            if (state.firstDistances[state.firstIndex] == null) {
                                state.firstDistances[state.firstIndex] = new FloatList();
                            }

                            insertSorted(firstInsertions, state.firstDistances[state.firstIndex], state.firstPoint, crossing[0]);
                            ArrayList secondInsertions = state.insertionsForSecond(state.secondIndex);
                            if (state.secondDistances[state.secondIndex] == null) {
                                state.secondDistances[state.secondIndex] = new FloatList();
                            }

                            insertSorted(secondInsertions, state.secondDistances[state.secondIndex], state.secondPoint, crossing[0]);
                            state.found = true;
                        }
                    }

                    ++state.secondIndex;
                }

                ++state.firstIndex;
            }

            if (state.found) {
                insertIntersections(state, true);
                insertIntersections(state, false);
            }

            return state.found;
        } else {
            return false;
        }
    }

    public static Polygon mergePolygons(PolygonGroup group) {
        if (group.polygons.size() == 0) {
            return new Polygon();
        } else if (group.polygons.size() == 1) {
            return group.get(0);
        } else {
            for (int i = 0; i < group.polygons.size(); ++i) {
                ((Polygon) group.polygons.get(i)).normalize();
            }

            ArrayList remaining = new ArrayList(group.polygons);

            for (int last = remaining.size() - 1; last > 0; --last) {
                ClosestPair closest = null;

                for (int other = 0; other < remaining.size(); ++other) {
                    if (last != other) {
                        Polygon lastPolygon = (Polygon) remaining.get(last);
                        Polygon otherPolygon = (Polygon) remaining.get(other);
                        ClosestPair pair = new ClosestPair();
                        pair.distance = Float.MAX_VALUE;
                        pair.firstPolygon = last;
                        pair.secondPolygon = other;

                        for (int i = 0; i < lastPolygon.points.size(); ++i) {
                            for (int j = 0; j < otherPolygon.points.size(); ++j) {
                                float distance = MathUtil.distance(lastPolygon.get(i).point, otherPolygon.get(j).point);
                                if (distance < pair.distance) {
                                    pair.distance = distance;
                                    pair.firstPoint = i;
                                    pair.secondPoint = j;
                                }
                            }
                        }

                        if (closest == null || pair.distance < closest.distance) {
                            closest = pair;
                        }
                    }
                }

                Polygon target = (Polygon) remaining.get(closest.firstPolygon);
                int sourceIndex = closest.secondPolygon;
                Polygon source = (Polygon) remaining.get(sourceIndex);
                int targetPoint = closest.firstPoint;
                int sourcePoint = closest.secondPoint;
                int targetPrevious = cyclicIndex(target, targetPoint, false);
                int targetNext = cyclicIndex(target, targetPoint, true);
                int sourcePrevious = cyclicIndex(source, sourcePoint, false);
                int sourceNext = cyclicIndex(source, sourcePoint, true);
                Segment targetSegment = segment(target, targetPoint, targetNext);
                Segment sourceSegment = segment(source, sourcePoint, sourcePrevious);
                long targetBridge = targetSegment.pointAt(0.002F);
                long sourceBridge = sourceSegment.pointAt(0.002F);
                long targetStart = target.get(targetPoint).point;
                long sourceStart = source.get(sourcePoint).point;
                Segment directLink = new Segment(targetStart, sourceStart);
                Segment bridgeLink = new Segment(targetBridge, sourceBridge);
                long[] crossing = new long[]{0L};
                boolean linesCross = false;
                if ((!directLink.vertical || !bridgeLink.vertical) && directLink.slope != bridgeLink.slope) {
                    linesCross = Geometry.intersectLines(directLink, bridgeLink, crossing, false);
                }

                // When the two bridge edges would cross, use the neighbours on the other side instead.
                boolean crossed = linesCross && directLink.contains(crossing[0]) && bridgeLink.contains(crossing[0]);

                if (crossed) {
                    targetSegment = segment(target, targetPoint, targetPrevious);
                    sourceSegment = segment(source, sourcePoint, sourceNext);
                    targetBridge = targetSegment.pointAt(0.002F);
                    sourceBridge = sourceSegment.pointAt(0.002F);
                }

                if (!Points.equal(targetBridge, 0L)) {
                    target.insert(crossed ? targetPoint : targetNext, new PolygonPoint(targetBridge, 0));
                }

                if (!Points.equal(sourceBridge, 0L)) {
                    source.insert(crossed ? sourceNext : sourcePoint, new PolygonPoint(sourceBridge, 0));
                }

                int insertAt = cyclicIndex(target, targetPoint, true);
                int sourceStartIndex = cyclicIndex(source, sourcePoint, true);
                ArrayList rotated = new ArrayList(source.points.size());

                for (int i = 0; i < source.points.size(); ++i) {
                    Lists.add(rotated, source.get((sourceStartIndex + i) % source.points.size()));
                }

                target.points.addAll(insertAt, rotated);
                remaining.remove(closest.firstPolygon);
                remaining.remove(sourceIndex);
                remaining.add(0, target);
            }

            return (Polygon) remaining.get(0);
        }
    }

    public static boolean markRevision(Node node, Pair revision) {
        RevisionTarget target = node instanceof RevisionTarget ? (RevisionTarget) node : null;
        AttributeSet attributes = null;
        if (target != null) {
            attributes = target.getAttributes();
        }

        if (attributes == null) {
            return false;
        } else {
            attributes.set(12, new RevisionInfo(1, (String) revision.first, (DateTime) revision.second));
            return true;
        }
    }

    public static boolean writeParagraphPropertiesBody(FormattingAttributes attributes, boolean wrap, WriterContext context, boolean isRevision) {
        boolean ooxml = context.isOoxml();
        boolean strict = ooxml && context.getCompliance() == 2;
        XmlWriter writer = context.getWriter();
        Object pageBreakBefore = null;
        int count = 0;
        String styleId = null;
        Object compatFlag = null;
        String textboxTightWrap = null;
        Object keepNext = null;
        Object keepLines = null;
        String dropCap = null;
        Object lines = null;
        Object frameWidth = null;
        Integer frameHeight = null;
        String heightRule = null;
        Object hSpace = null;
        Object vSpace = null;
        String wrapType = null;
        String vAnchor = null;
        String hAnchor = null;
        Object x = null;
        String xAlign = null;
        Object y = null;
        String yAlign = null;
        Object anchorLock = null;
        Object widowControl = null;
        Object listLevel = null;
        Object listId = null;
        ListFormat listFormat = null;
        Border topBorder = null;
        Border leftBorder = null;
        Border bottomBorder = null;
        Border rightBorder = null;
        Border betweenBorder = null;
        Border barBorder = null;
        Shading shading = null;
        TabStopList tabStops = null;
        Object suppressAutoHyphens = null;
        Object kinsoku = null;
        Object wordWrap = null;
        Object overflowPunct = null;
        Object topLinePunct = null;
        Object autoSpaceDE = null;
        Object autoSpaceDN = null;
        Object bidi = null;
        Object adjustRightInd = null;
        Object snapToGrid = null;
        Object before = null;
        Object beforeLines = null;
        Object beforeAutospacing = null;
        Object after = null;
        Object afterLines = null;
        Object afterAutospacing = null;
        Integer line = null;
        String lineRule = null;
        Object suppressLineNumbers = null;
        Object leftIndent = null;
        Object rightIndent = null;
        Integer hanging = null;
        Object firstLine = null;
        Object leftChars = null;
        Object rightChars = null;
        Integer hangingChars = null;
        Object firstLineChars = null;
        Object contextualSpacing = null;
        Object suppressOverlap = null;
        String justification = null;
        String textDirection = null;
        String textAlignment = null;
        Integer outlineLevel = null;
        Object mirrorIndents = null;
        Boolean collapsed = null;

        for (int index = 0; index < attributes.getCount(); index++) {
            int key = attributes.getKey(index);
            Object value = attributes.getValue(index);
            boolean counted = true;
            switch (key) {
                case 1000: {
                    int styleIndex = (Integer) value;
                    counted = false;
                    if (styleIndex != 0 && StyleIds.isValid(styleIndex)) {
                        styleId = context.getStyleId(styleIndex);
                        count++;
                    } else {
                        styleId = null;
                    }
                    if (styleId != null && (context.getDocument().styles.getStyle(styleIndex, false).type == 4 || writer.suppressesStyles())) {
                        count--;
                        styleId = null;
                    }
                    break;
                }
                case 1020:
                    switch ((Integer) value) {
                        case 0:
                            justification = strict ? "start" : "left";
                            break;
                        case 1:
                            justification = "center";
                            break;
                        case 2:
                            justification = strict ? "end" : "right";
                            break;
                        case 3:
                            justification = "both";
                            break;
                        case 4:
                            justification = "distribute";
                            break;
                        case 5:
                            justification = ooxml ? "mediumKashida" : "medium-kashida";
                            break;
                        case 7:
                            justification = ooxml ? "highKashida" : "high-kashida";
                            break;
                        case 8:
                            justification = ooxml ? "lowKashida" : "low-kashida";
                            break;
                        case 9:
                            justification = ooxml ? "thaiDistribute" : "thai-distribute";
                            break;
                        default:
                            justification = "";
                            break;
                    }
                    break;
                case 1022:
                    contextualSpacing = value;
                    break;
                case 1040:
                    keepLines = value;
                    break;
                case 1050:
                    keepNext = value;
                    break;
                case 1060:
                    pageBreakBefore = value;
                    break;
                case 1070:
                    kinsoku = value;
                    break;
                case 1080:
                    wordWrap = value;
                    break;
                case 1090:
                    overflowPunct = value;
                    break;
                case 1100:
                    topLinePunct = value;
                    break;
                case 1110:
                    listLevel = value;
                    break;
                case 1120:
                    listId = value;
                    break;
                case 1125:
                    if (!isRevision) {
                        listFormat = (ListFormat) value;
                        if (!listFormat.hasList && !listFormat.isNumbered()) {
                            listFormat = null;
                            counted = false;
                        }
                    }
                    break;
                case 1130:
                    suppressLineNumbers = value;
                    break;
                case 1140:
                    tabStops = (TabStopList) value;
                    break;
                case 1145:
                    mirrorIndents = value;
                    break;
                case 1150:
                    rightIndent = value;
                    break;
                case 1155:
                    rightChars = value;
                    break;
                case 1160:
                    leftIndent = value;
                    break;
                case 1165:
                    leftChars = value;
                    break;
                case 1170: {
                    Integer indent = (Integer) value;
                    if (indent.intValue() < 0) {
                        hanging = -indent.intValue();
                    } else {
                        firstLine = value;
                    }
                    break;
                }
                case 1175: {
                    Integer indent = (Integer) value;
                    if (indent.intValue() < 0) {
                        hangingChars = -indent.intValue();
                    } else {
                        firstLineChars = value;
                    }
                    break;
                }
                case 1200:
                    before = value;
                    break;
                case 1205:
                    beforeLines = value;
                    break;
                case 1210:
                    beforeAutospacing = value;
                    break;
                case 1220:
                    after = value;
                    break;
                case 1225:
                    afterLines = value;
                    break;
                case 1230:
                    afterAutospacing = value;
                    break;
                case 1240:
                    autoSpaceDE = value;
                    break;
                case 1250:
                    autoSpaceDN = value;
                    break;
                case 1260:
                    snapToGrid = value;
                    break;
                case 1270:
                    adjustRightInd = value;
                    break;
                case 1280:
                    outlineLevel = (Integer) value;
                    break;
                case 1290: {
                    int alignment = (Integer) value;
                    xAlign = alignment != 1
                            ? alignment != 2
                            ? alignment != 3 ? alignment != 4 ? alignment != 5 ? "" : "outside" : "inside"
                            : "right" : "center" : "left";
                    break;
                }
                case 1292:
                    x = value != null && ((Integer) value).intValue() == 0 ? null : value;
                    break;
                case 1300: {
                    int alignment = (Integer) value;
                    yAlign = alignment != -1
                            ? alignment != 1
                            ? alignment != 2
                            ? alignment != 3 ? alignment != 4 ? alignment != 5 ? "" : "outside" : "inside"
                            : "bottom" : "center" : "top" : "inline";
                    break;
                }
                case 1302:
                    y = value != null && ((Integer) value).intValue() == 0 ? null : value;
                    break;
                case 1310:
                    frameWidth = value;
                    break;
                case 1320: {
                    int anchor = (Integer) value;
                    hAnchor = anchor != 0 ? anchor != 1 ? anchor != 2 ? "" : "text" : "page" : "margin";
                    break;
                }
                case 1330: {
                    int anchor = (Integer) value;
                    vAnchor = anchor != 0 ? anchor != 1 ? anchor != 2 ? "" : "text" : "page" : "margin";
                    break;
                }
                case 1340:
                    switch ((Integer) value) {
                        case 0:
                            wrapType = "auto";
                            break;
                        case 1:
                            wrapType = ooxml ? "notBeside" : "not-beside";
                            break;
                        case 2:
                            wrapType = "around";
                            break;
                        case 3:
                            wrapType = "none";
                            break;
                        case 4:
                            wrapType = "tight";
                            break;
                        case 5:
                            wrapType = "through";
                            break;
                        default:
                            wrapType = "";
                            break;
                    }
                    break;
                case 1350:
                    topBorder = (Border) value;
                    counted = !topBorder.isNone();
                    break;
                case 1360:
                    leftBorder = (Border) value;
                    counted = !leftBorder.isNone();
                    break;
                case 1370:
                    bottomBorder = (Border) value;
                    counted = !bottomBorder.isNone();
                    break;
                case 1380:
                    rightBorder = (Border) value;
                    counted = !rightBorder.isNone();
                    break;
                case 1390:
                    betweenBorder = (Border) value;
                    counted = !betweenBorder.isNone();
                    break;
                case 1400:
                    barBorder = (Border) value;
                    counted = !barBorder.isNone();
                    break;
                case 1410:
                    suppressAutoHyphens = value;
                    break;
                case 1430: {
                    FrameHeight height = (FrameHeight) value;
                    int rule = height.rule;
                    heightRule = rule != 0 ? rule != 1 ? rule != 2 ? "" : "auto" : "exact" : ooxml ? "atLeast" : "at-least";
                    frameHeight = height.getValue();
                    break;
                }
                case 1440:
                    switch ((Integer) value) {
                        case 0:
                            dropCap = "none";
                            break;
                        case 1:
                            dropCap = "drop";
                            break;
                        case 2:
                            dropCap = "margin";
                            break;
                        default:
                            dropCap = "";
                            break;
                    }
                    break;
                case 1450:
                    lines = value;
                    break;
                case 1460:
                    shading = (Shading) value;
                    counted = !shading.isEmpty();
                    break;
                case 1470:
                    widowControl = value;
                    break;
                case 1480:
                    textDirection = WordNames.textDirection((Integer) value, context.getCompliance(), ooxml);
                    break;
                case 1490:
                    vSpace = value;
                    break;
                case 1500:
                    hSpace = value;
                    break;
                case 1510: {
                    int alignment = (Integer) value;
                    textAlignment = alignment != 0
                            ? alignment != 1
                            ? alignment != 2 ? alignment != 3 ? alignment != 4 ? "" : "auto" : "bottom"
                            : "baseline" : "center" : "top";
                    break;
                }
                case 1520:
                    anchorLock = value;
                    break;
                case 1560:
                    bidi = value;
                    break;
                case 1585:
                    compatFlag = value;
                    break;
                case 1590:
                    switch ((Integer) value) {
                        case 0:
                            textboxTightWrap = "none";
                            break;
                        case 1:
                            textboxTightWrap = "allLines";
                            break;
                        case 2:
                            textboxTightWrap = "firstAndLastLine";
                            break;
                        case 3:
                            textboxTightWrap = "firstLineOnly";
                            break;
                        case 4:
                            textboxTightWrap = "lastLineOnly";
                            break;
                        default:
                            textboxTightWrap = "";
                            break;
                    }
                    break;
                case 1650: {
                    LineSpacing spacing = (LineSpacing) value;
                    line = spacing.value;
                    int rule = spacing.rule;
                    lineRule = rule != 0 ? rule != 1 ? rule != 2 ? "" : "auto" : "exact" : ooxml ? "atLeast" : "at-least";
                    break;
                }
                case 1660:
                    suppressOverlap = value;
                    break;
                case 1670:
                    collapsed = (Boolean) value;
                    break;
                default:
                    counted = false;
                    break;
            }

            if (counted) {
                count++;
            }
        }

        if (count == 0) {
            return false;
        }

        if (wrap) {
            writer.startElement("");
        }

        writer.writeStringElement("w:pStyle", styleId);
        writer.writeObjectElement(textboxTightWrap, "w:textboxTightWrap");
        writer.writeObjectElement(compatFlag, "");
        writer.writeObjectElement(keepNext, "w:keepNext");
        writer.writeObjectElement(keepLines, "w:keepLines");
        writer.writeObjectElement(pageBreakBefore, "w:pageBreakBefore");
        writer.writeAttributesElement("w:framePr", ooxml ? "w:dropCap" : "w:drop-cap", dropCap, "w:lines", lines, "", frameWidth, "", frameHeight,
                ooxml ? "w:hRule" : "w:h-rule", heightRule, ooxml ? "w:hSpace" : "w:hspace", hSpace, ooxml ? "w:vSpace" : "w:vspace", vSpace,
                "w:wrap", wrapType, ooxml ? "w:vAnchor" : "w:vanchor", vAnchor, ooxml ? "w:hAnchor" : "w:hanchor", hAnchor, "", x,
                ooxml ? "w:xAlign" : "w:x-align", xAlign, "", y, ooxml ? "w:yAlign" : "w:y-align", yAlign,
                ooxml ? "w:anchorLock" : "w:anchor-lock", anchorLock);
        writer.writeObjectElement(widowControl, "w:widowControl");
        boolean hasListLevel = listLevel != null;
        boolean hasListId = listId != null;
        String listLabel = ooxml ? null : context.getListLabel();
        String listFont = ooxml ? null : context.getListFont();
        boolean hasListRevision = listFormat != null && (listFormat.hasList || listFormat.isNumbered());
        if (hasListLevel || hasListId || hasListRevision || listLabel != null || listFont != null) {
            writer.startElement(ooxml ? "" : "");
            if (hasListLevel) {
                writer.writeObjectElement(listLevel, "");
            }
            if (hasListId) {
                writer.writeObjectElement(listId, ooxml ? "" : "w:ilfo");
            }
            if (listLabel != null) {
                writer.writeStringElement("", listLabel);
            }
            if (listFont != null) {
                writer.writeStringElement("wx:font", listFont);
            }
            if (hasListRevision) {
                writer.writeListRevision(listFormat, context.nextRevisionId());
            }
            writer.endElement(false);
        }

        writer.writeObjectElement(suppressLineNumbers, ooxml ? "w:suppressLineNumbers" : "w:supressLineNumbers");
        writer.writeBorders("", "w:top", topBorder, "w:left", leftBorder, "w:bottom", bottomBorder, "w:right", rightBorder,
                "w:between", betweenBorder, "w:bar", barBorder);
        writer.writeShading(shading);
        if (tabStops != null && tabStops.stops.count != 0) {
            XmlWriter tabWriter = context.getWriter();
            tabWriter.startElement("w:tabs");
            for (int i = 0; i < tabStops.stops.count; i++) {
                TabStop tab = tabStops.get(i);
                int leaderType = tab.leader;
                boolean ooxmlLeader = context.isOoxml();
                String leader;
                switch (leaderType) {
                    case 0:
                        leader = "none";
                        break;
                    case 1:
                        leader = "dot";
                        break;
                    case 2:
                        leader = "hyphen";
                        break;
                    case 3:
                        leader = "underscore";
                        break;
                    case 4:
                        leader = "heavy";
                        break;
                    case 5:
                        leader = ooxmlLeader ? "middleDot" : "middle-dot";
                        break;
                    default:
                        leader = "";
                        break;
                }
                int position = Math.max(tab.position, -31680);
                int alignment = tab.alignment;
                boolean ooxmlAlignment = context.isOoxml();
                boolean strictAlignment = context.getCompliance() == 2;
                tabWriter.writeAttributesElement("w:tab", "w:val",
                        alignment != 0
                        ? alignment != 1
                        ? alignment != 2
                        ? alignment != 3 ? alignment != 4 ? alignment != 6 ? alignment != 7 ? "" : "clear" : ooxmlAlignment ? "num" : "list" : "bar" : "decimal"
                        : ooxmlAlignment && strictAlignment ? "end" : "right" : "center" : ooxmlAlignment && strictAlignment ? "start" : "left", "w:leader",
                        !"none".equals(leader) ? leader : null, "w:pos", position);
            }
            tabWriter.endElement(false);
        }

        writer.writeObjectElement(suppressAutoHyphens, "w:suppressAutoHyphens");
        writer.writeObjectElement(kinsoku, "w:kinsoku");
        writer.writeObjectElement(wordWrap, "w:wordWrap");
        writer.writeObjectElement(overflowPunct, "w:overflowPunct");
        writer.writeObjectElement(topLinePunct, "w:topLinePunct");
        writer.writeObjectElement(autoSpaceDE, "w:autoSpaceDE");
        writer.writeObjectElement(autoSpaceDN, "w:autoSpaceDN");
        writer.writeObjectElement(bidi, "w:bidi");
        writer.writeObjectElement(adjustRightInd, "w:adjustRightInd");
        writer.writeObjectElement(snapToGrid, "w:snapToGrid");
        writer.writeAttributesElement("w:spacing", "w:before", before, ooxml ? "w:beforeLines" : "w:before-lines", beforeLines,
                ooxml ? "w:beforeAutospacing" : "w:before-autospacing", beforeAutospacing, "w:after", after,
                ooxml ? "w:afterLines" : "w:after-lines", afterLines, ooxml ? "w:afterAutospacing" : "w:after-autospacing", afterAutospacing,
                "w:line", line, ooxml ? "w:lineRule" : "w:line-rule", lineRule);
        writer.writeAttributesElement("", strict ? "w:start" : "w:left", leftIndent, strict ? "w:end" : "w:right", rightIndent, "w:hanging", hanging,
                ooxml ? "w:firstLine" : "w:first-line", firstLine, ooxml ? "w:leftChars" : "w:left-chars", leftChars,
                ooxml ? "w:rightChars" : "w:right-chars", rightChars, ooxml ? "w:hangingChars" : "w:hanging-chars", hangingChars,
                ooxml ? "w:firstLineChars" : "w:first-line-chars", firstLineChars);
        writer.writeObjectElement(contextualSpacing, "w:contextualSpacing");
        writer.writeObjectElement(suppressOverlap, "w:suppressOverlap");
        writer.writeStringElement("", justification);
        writer.writeStringElement("w:textDirection", textDirection);
        writer.writeStringElement("w:textAlignment", textAlignment);
        writer.writeObjectElement(outlineLevel, "w:outlineLvl");
        if (ooxml) {
            writer.writeObjectElement(mirrorIndents, "w:mirrorIndents");
        }
        if (collapsed != null && collapsed && ooxml && context.getCompliance() != 0) {
            writer.writeElement("w15:collapsed", null);
        }
        return true;
    }

    public static void applyOutlineLevel(ImageLauncher builder) {
        int level = builder.getHeading().level - 1;
        if (level >= 0 && level < 6) {
            if (level < 0 || level > 9) {
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");
            }
            Integer outlineLevel = level;
            ((FormatSetter) builder.format).set(1280, outlineLevel);
        }
    }

    public static void applyFrameProperties(ImageLauncher builder, LayoutContext style) {
        applyPadding("padding-top", 3, builder, style);
        applyPadding("padding-right", 2, builder, style);
        applyPadding("padding-bottom", 0, builder, style);
        applyPadding("padding-left", 1, builder, style);

        CssValue pageBreakInside = getPropertyValue(style, "page-break-inside");
        if (pageBreakInside != null) {
            Boolean keepLines = pageBreakInside.matches(CssValue.AVOID);
            ((FormatSetter) builder.format).set(1040, keepLines);
        }

        CssValue pageBreakBefore = getPropertyValue(style, "page-break-before");
        if (pageBreakBefore != null) {
            Boolean breakBefore = pageBreakBefore.matches(CssValue.ALWAYS);
            ((FormatSetter) builder.format).set(1060, breakBefore);
        }

        CssValue pageBreakAfter = getPropertyValue(style, "page-break-after");
        if (pageBreakAfter != null) {
            Boolean keepNext = pageBreakAfter.matches(CssValue.AVOID);
            ((FormatSetter) builder.format).set(1050, keepNext);
        }

        CssValue orphans = getPropertyValue(style, "orphans");
        if (orphans != null && orphans.kind == 3) {
            Boolean widowControl = orphans.getNumber() > 0.0D;
            ((FormatSetter) builder.format).set(1470, widowControl);
        }

        CssValue widows = getPropertyValue(style, "widows");
        if (widows != null && widows.kind == 3) {
            Boolean widowControl = widows.getNumber() > 0.0D;
            ((FormatSetter) builder.format).set(1470, widowControl);
        }

        CssValue writingMode = getPropertyValue(style, "writing-mode");
        if (writingMode != null && writingMode.kind == 0) {
            String mode = ((CssKeyword) writingMode).text;
            Integer direction = Strings.startsWith(6, mode, "") ? 5 : 0;
            ((FormatSetter) builder.format).set(1480, direction);
        }

        if (!builder.hasFirstLineIndent()) {
            double indent = style.getLength("text-indent");
            if (!MathUtil.isNaN(indent)) {
                builder.setFirstLineIndent(indent);
            }
        }

        CssValue verticalAlign = getPropertyValue(style, "vertical-align");
        FormatSetter format = (FormatSetter) builder.format;
        if (verticalAlign != null && verticalAlign.kind == 0) {
            CssKeyword keyword = (CssKeyword) verticalAlign;
            int alignIndex = CssConverter.VERTICAL_ALIGN.indexOf(Strings.toLowerCase(keyword.text));
            format.set(1510, alignIndex != 3 ? alignIndex != 4 ? alignIndex != 5 ? 2 : 3 : 0 : 1);
        }

        String wrapValue = style.getString("-aw-element-wrap");
        if (Strings.isNotEmpty(wrapValue)) {
            int wrapType;
            switch (AwNames.VALUES.indexOf(Strings.toLowerCase(wrapValue))) {
                case 36:
                    wrapType = 2;
                    break;
                case 37:
                    wrapType = 0;
                    break;
                case 38:
                    wrapType = 1;
                    break;
                default:
                    wrapType = 3;
                    break;
            }
            format.set(1340, wrapType);
        }

        String verticalAnchor = style.getString("-aw-element-anchor-vertical");
        if (Strings.isNotEmpty(verticalAnchor)) {
            int anchorIndex = AwNames.VALUES.indexOf(Strings.toLowerCase(verticalAnchor));
            boolean known;
            int anchor;
            if (anchorIndex == 20) {
                known = true;
                anchor = 1;
            } else if (anchorIndex == 27) {
                known = true;
                anchor = 2;
            } else {
                known = false;
                anchor = 0;
            }
            if (known) {
                format.set(1330, anchor);
            }
        }

        String horizontalAnchor = style.getString("-aw-element-anchor-horizontal");
        if (Strings.isNotEmpty(horizontalAnchor)) {
            int anchorIndex = AwNames.VALUES.indexOf(Strings.toLowerCase(horizontalAnchor));
            format.set(1320, anchorIndex != 20 ? anchorIndex != 21 ? 0 : 2 : 1);
        }

        String heightRule = style.getString("-aw-height-rule");
        if (Strings.isNotEmpty(heightRule)) {
            int ruleIndex = AwNames.VALUES.indexOf(Strings.toLowerCase(heightRule));
            int rule = ruleIndex != 39 ? ruleIndex != 40 ? 2 : 1 : 0;
            ((FrameHeight) builder.getOrCreate(1430)).setRule(rule);
        }

        if ("locked".equals(Strings.toLowerCase(style.getString("-aw-element-anchor-lock")))) {
            format.set(1520, Boolean.TRUE);
        }

        double top = style.getLength("-aw-element-top");
        if (!MathUtil.isNaN(top)) {
            format.set(1302, Util.roundToInt(top));
        } else {
            String topValue = style.getString("-aw-element-top");
            if (Strings.isNotEmpty(topValue)) {
                int topIndex = AwNames.VALUES.indexOf(Strings.toLowerCase(topValue));
                format.set(1300, topIndex != 2 ? topIndex != 30 ? topIndex != 32 ? topIndex != 41 ? topIndex != 42 ? 0 : 5 : 4 : 3 : 1 : 2);
            }
        }

        double left = style.getLength("-aw-element-left");
        if (!MathUtil.isNaN(left)) {
            format.set(1292, Util.roundToInt(left));
        } else {
            String leftValue = style.getString("-aw-element-left");
            if (Strings.isNotEmpty(leftValue)) {
                int leftIndex = AwNames.VALUES.indexOf(Strings.toLowerCase(leftValue));
                format.set(1290, leftIndex != 1 ? leftIndex != 2 ? leftIndex != 41 ? leftIndex != 42 ? 0 : 5 : 4 : 2 : 3);
            }
        }

        double frameWidth = style.getLength("-aw-frame-width");
        if (!MathUtil.isNaN(frameWidth)) {
            Integer width = Util.roundToInt(Math.max(0.0D, frameWidth));
            ((FormatSetter) builder.format).set(1310, width);
        }

        double frameHeight = style.getLength("-aw-frame-height");
        if (!MathUtil.isNaN(frameHeight)) {
            double height = Math.max(0.0D, frameHeight);
            ((FrameHeight) builder.getOrCreate(1430)).setValue(Util.roundToInt(height));
        }

        double horizontalSpace = style.getLength("-aw-element-frame-hspace");
        if (!MathUtil.isNaN(horizontalSpace)) {
            format.set(1500, Util.roundToInt(Math.max(0.0D, horizontalSpace)));
        }

        double verticalSpace = style.getLength("-aw-element-frame-vspace");
        if (!MathUtil.isNaN(verticalSpace)) {
            format.set(1490, Util.roundToInt(Math.max(0.0D, verticalSpace)));
        }
    }

    public abstract boolean supportsWord2010(WriterContext context);

    public static boolean writeRunPropertiesBody(RunAttributes attributes, FormatOwner owner, boolean writeStyle, boolean wrap, boolean force, WriterContext context, boolean isRevision) {
        if (attributes == null) {
            return false;
        }

        boolean ooxml = context.isOoxml();
        boolean strict = ooxml && context.getCompliance() == 2;
        Theme theme = context.getDocument().getTheme();
        Boolean bold = null;
        Boolean complexBold = null;
        int count = 0;
        String styleId = null;
        FontInfo asciiFont = null;
        FontInfo hAnsiFont = null;
        FontInfo eastAsiaFont = null;
        FontInfo complexFont = null;
        String hint = null;
        Boolean italic = null;
        Boolean complexItalic = null;
        Boolean caps = null;
        Boolean smallCaps = null;
        Boolean strike = null;
        Boolean doubleStrike = null;
        Boolean outline = null;
        Boolean shadow = null;
        Boolean emboss = null;
        Boolean imprint = null;
        Boolean noProof = null;
        Boolean snapToGrid = null;
        Boolean vanish = null;
        Boolean webHidden = null;
        Object color = null;
        Object themeColor = null;
        Object themeShade = null;
        Object themeTint = null;
        Object spacing = null;
        Object scale = null;
        Object kern = null;
        Object position = null;
        Object size = null;
        Object complexSize = null;
        String highlight = null;
        String underline = null;
        String underlineColor = null;
        String effect = null;
        Border border = null;
        Shading shading = null;
        Object fitText = null;
        String verticalAlignment = null;
        Boolean rtl = null;
        Boolean complexScript = null;
        String emphasis = null;
        String hyphenRule = null;
        boolean oMath = false;
        String language = null;
        String eastAsiaLanguage = null;
        String bidiLanguage = null;
        AsianLayout asianLayout = null;
        Boolean specVanish = null;

        for (int index = 0; index < attributes.getCount(); index++) {
            int key = attributes.getKey(index);
            Object value = attributes.getValue(index);
            boolean counted = true;
            String name = "none";
            switch (key) {
                case 10:
                    specVanish = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 20:
                    switch (HighlightColors.indexOf((Color) value)) {
                        case 1:
                            name = "black";
                            break;
                        case 2:
                            name = "blue";
                            break;
                        case 3:
                            name = "cyan";
                            break;
                        case 4:
                            name = "green";
                            break;
                        case 5:
                            name = "magenta";
                            break;
                        case 6:
                            name = "red";
                            break;
                        case 7:
                            name = "yellow";
                            break;
                        case 8:
                            name = "white";
                            break;
                        case 9:
                            name = ooxml ? "darkBlue" : "dark-blue";
                            break;
                        case 10:
                            name = ooxml ? "darkCyan" : "dark-cyan";
                            break;
                        case 11:
                            name = ooxml ? "darkGreen" : "dark-green";
                            break;
                        case 12:
                            name = ooxml ? "darkMagenta" : "dark-magenta";
                            break;
                        case 13:
                            name = ooxml ? "darkRed" : "dark-red";
                            break;
                        case 14:
                            name = ooxml ? "darkYellow" : "dark-yellow";
                            break;
                        case 15:
                            name = ooxml ? "darkGray" : "dark-gray";
                            break;
                        case 16:
                            name = ooxml ? "lightGray" : "light-gray";
                            break;
                        default:
                            break;
                    }
                    highlight = name;
                    break;
                case 45:
                case 470:
                    counted = false;
                    break;
                case 50: {
                    int styleIndex = (Integer) value;
                    if (writeStyle && StyleIds.isValid(styleIndex)) {
                        styleId = context.getStyleId(styleIndex);
                    } else {
                        styleId = null;
                        counted = false;
                    }
                    break;
                }
                case 60:
                    bold = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 70:
                    italic = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 80:
                    strike = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 90:
                    outline = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 100:
                    shadow = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 110:
                    smallCaps = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 120:
                    caps = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 130:
                    vanish = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 132:
                    webHidden = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 140:
                    switch ((Integer) value) {
                        case 1:
                            name = "single";
                            break;
                        case 2:
                            name = "words";
                            break;
                        case 3:
                            name = "double";
                            break;
                        case 4:
                            name = "dotted";
                            break;
                        case 6:
                            name = "thick";
                            break;
                        case 7:
                            name = "dash";
                            break;
                        case 9:
                            name = ooxml ? "dotDash" : "dot-dash";
                            break;
                        case 10:
                            name = ooxml ? "dotDotDash" : "dot-dot-dash";
                            break;
                        case 11:
                            name = "wave";
                            break;
                        case 20:
                            name = ooxml ? "dottedHeavy" : "dotted-heavy";
                            break;
                        case 23:
                            name = ooxml ? "dashedHeavy" : "dashed-heavy";
                            break;
                        case 25:
                            name = ooxml ? "dashDotHeavy" : "dash-dot-heavy";
                            break;
                        case 26:
                            name = ooxml ? "dashDotDotHeavy" : "dash-dot-dot-heavy";
                            break;
                        case 27:
                            name = ooxml ? "wavyHeavy" : "wavy-heavy";
                            break;
                        case 39:
                            name = ooxml ? "dashLong" : "dash-long";
                            break;
                        case 43:
                            name = ooxml ? "wavyDouble" : "wavy-double";
                            break;
                        case 55:
                            name = ooxml ? "dashLongHeavy" : "dash-long-heavy";
                            break;
                        default:
                            break;
                    }
                    underline = name;
                    break;
                case 150:
                    spacing = value;
                    break;
                case 160:
                    color = value;
                    break;
                case 170:
                    emboss = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 180:
                    imprint = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 190:
                    size = value;
                    break;
                case 200:
                    position = value;
                    break;
                case 210: {
                    int alignment = (Integer) value;
                    verticalAlignment = alignment != 1 ? alignment != 2 ? "baseline" : "subscript" : "superscript";
                    break;
                }
                case 220:
                    kern = value;
                    break;
                case 230:
                    asciiFont = (FontInfo) value;
                    counted = ooxml || !asciiFont.isThemeFont();
                    break;
                case 235:
                    eastAsiaFont = (FontInfo) value;
                    counted = ooxml || !eastAsiaFont.isThemeFont();
                    break;
                case 240:
                    hAnsiFont = (FontInfo) value;
                    counted = ooxml || !hAnsiFont.isThemeFont();
                    break;
                case 250:
                    complexBold = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 260:
                    complexItalic = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 265:
                    rtl = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 268:
                    complexScript = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 270:
                    complexFont = (FontInfo) value;
                    counted = ooxml || !complexFont.isThemeFont();
                    break;
                case 290:
                    scale = value;
                    break;
                case 300:
                    doubleStrike = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 310:
                    switch ((Integer) value) {
                        case 1:
                            name = "lights";
                            break;
                        case 2:
                            name = ooxml ? "blinkBackground" : "blink-background";
                            break;
                        case 3:
                            name = "sparkle";
                            break;
                        case 4:
                            name = ooxml ? "antsBlack" : "ants-black";
                            break;
                        case 5:
                            name = ooxml ? "antsRed" : "ants-red";
                            break;
                        case 6:
                            name = "shimmer";
                            break;
                        default:
                            break;
                    }
                    effect = name;
                    break;
                case 330:
                    snapToGrid = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 340: {
                    Integer languageId = (Integer) value;
                    String tag = "x-none";
                    if (!ooxml || languageId != 0) {
                        tag = Locales.toTag(languageId, ooxml);
                    }
                    if (!Strings.isNotEmpty(tag) && languageId.intValue() != 127) {
                        bidiLanguage = null;
                        counted = false;
                    } else {
                        bidiLanguage = tag;
                    }
                    break;
                }
                case 350:
                    complexSize = value;
                    break;
                case 360:
                    border = (Border) value;
                    counted = !border.isNone();
                    break;
                case 370:
                    shading = (Shading) value;
                    counted = !shading.isEmpty();
                    break;
                case 380: {
                    Integer languageId = (Integer) value;
                    String tag = "x-none";
                    if (!ooxml || languageId != 0) {
                        tag = Locales.toTag(languageId, ooxml);
                    }
                    if (!Strings.isNotEmpty(tag) && languageId.intValue() != 127) {
                        language = null;
                        counted = false;
                    } else {
                        language = tag;
                    }
                    break;
                }
                case 390: {
                    Integer languageId = (Integer) value;
                    String tag = "x-none";
                    if (!ooxml || languageId != 0) {
                        tag = Locales.toTag(languageId, ooxml);
                    }
                    if (!Strings.isNotEmpty(tag) && languageId.intValue() != 127) {
                        eastAsiaLanguage = null;
                        counted = false;
                    } else {
                        eastAsiaLanguage = tag;
                    }
                    break;
                }
                case 400: {
                    int hintValue = (Integer) value;
                    if (hintValue != 1) {
                        hint = hintValue != 2 ? "default" : "";
                    } else {
                        hint = ooxml ? "eastAsia" : "fareast";
                    }
                    break;
                }
                case 440:
                    noProof = ((ToggleValue) value).resolve(owner, key);
                    break;
                case 450:
                    underlineColor = XmlFormat.formatColor((Color) value);
                    break;
                case 460:
                    counted = false;
                    if (!ooxml) {
                        switch ((Integer) value) {
                            case 1:
                                name = "normal";
                                break;
                            case 2:
                                name = "add-before";
                                break;
                            case 3:
                                name = "change-before";
                                break;
                            case 4:
                                name = "delete-before";
                                break;
                            case 5:
                                name = "change-after";
                                break;
                            case 6:
                                name = "delete-and-change";
                                break;
                            default:
                                break;
                        }
                        counted = true;
                        hyphenRule = name;
                    }
                    break;
                case 500:
                    if (ooxml) {
                        themeColor = value;
                    } else {
                        counted = false;
                    }
                    break;
                case 510:
                    if (ooxml) {
                        themeShade = value;
                    } else {
                        counted = false;
                    }
                    break;
                case 760:
                    oMath = true;
                    break;
                case 770: {
                    String mark = "";
                    switch ((Integer) value) {
                        case 1:
                            mark = "dot";
                            break;
                        case 2:
                            mark = "comma";
                            break;
                        case 3:
                            mark = "circle";
                            break;
                        case 4:
                            mark = ooxml ? "underDot" : "under-dot";
                            break;
                        default:
                            break;
                    }
                    emphasis = mark;
                    break;
                }
                case 780:
                    asianLayout = (AsianLayout) value;
                    break;
                case 810:
                case 815:
                case 820:
                case 825:
                case 830:
                case 835:
                case 840:
                case 850:
                case 855:
                case 860:
                case 865:
                case 870:
                case 10010:
                    break;
                case 880:
                    fitText = value;
                    break;
                case 12:
                case 13:
                case 14:
                case 15:
                    counted = isRevision || owner instanceof Paragraph;
                    break;
                case 520:
                    if (ooxml) {
                        themeTint = value;
                    } else {
                        counted = false;
                    }
                    break;
                case 521:
                case 522:
                case 523:
                    counted = ooxml;
                    break;
                default:
                    counted = false;
                    break;
            }

            if (counted) {
                count++;
            }
        }

        if (count == 0 && !force) {
            return false;
        }

        XmlWriter writer = context.getWriter();
        if (wrap) {
            writer.startElement("");
        }
        writer.startElement("");
        if (!isRevision && owner instanceof Paragraph) {
            if (attributes.hasInsertion()) {
                writer.writeRunRevision(attributes.getInsertion(), context.nextRevisionId());
            }
            if (attributes.hasDeletion()) {
                writer.writeRunRevision(attributes.getDeletion(), context.nextRevisionId());
            }
            if (attributes.hasMoveFrom()) {
                writer.writeMoveRevision(attributes.getMoveFrom(), context.nextRevisionId());
            }
            if (attributes.hasMoveTo()) {
                writer.writeMoveRevision(attributes.getMoveTo(), context.nextRevisionId());
            }
        }

        writer.writeStringElement("w:rStyle", styleId);
        if (ooxml) {
            writer.writeBooleanElement("w:oMath", oMath);
            writer.writeAttributesElement("w:rFonts", "w:ascii", fontName(asciiFont), "w:eastAsia", fontName(eastAsiaFont), "w:hAnsi", fontName(hAnsiFont),
                    "w:asciiTheme", themeFontName(asciiFont), "w:eastAsiaTheme", themeFontName(eastAsiaFont), "w:hAnsiTheme", themeFontName(hAnsiFont),
                    "", fontName(complexFont), "w:cstheme", themeFontName(complexFont), "w:hint", hint);
        } else {
            writer.writeAttributesElement("w:rFonts", "w:ascii", FontInfo.resolveName(asciiFont, theme), "w:fareast", FontInfo.resolveName(eastAsiaFont, theme),
                    "w:h-ansi", FontInfo.resolveName(hAnsiFont, theme), "", FontInfo.resolveName(complexFont, theme), "w:hint", hint);
        }

        writer.writeObjectElement(bold, "");
        writer.writeObjectElement(complexBold, ooxml ? "" : "");
        writer.writeObjectElement(italic, "");
        writer.writeObjectElement(complexItalic, ooxml ? "" : "");
        writer.writeObjectElement(caps, "w:caps");
        writer.writeObjectElement(smallCaps, "w:smallCaps");
        writer.writeObjectElement(strike, "w:strike");
        writer.writeObjectElement(doubleStrike, "w:dstrike");
        writer.writeObjectElement(outline, "w:outline");
        writer.writeObjectElement(shadow, "w:shadow");
        writer.writeObjectElement(emboss, "w:emboss");
        writer.writeObjectElement(imprint, "w:imprint");
        writer.writeObjectElement(noProof, "w:noProof");
        writer.writeObjectElement(snapToGrid, "w:snapToGrid");
        writer.writeObjectElement(vanish, "w:vanish");
        writer.writeObjectElement(webHidden, "w:webHidden");
        if (ooxml) {
            writer.writeAttributesElement("w:color", "w:val", color, "w:themeColor", themeColor, "w:themeShade", themeShade, "w:themeTint", themeTint);
        } else {
            writer.writeObjectElement(color, "w:color");
        }
        writer.writeObjectElement(spacing, "w:spacing");
        if (scale != null && strict) {
            writer.writeStringElement("", Numbers.formatFixed(((Integer) scale).intValue(), 3) + "%");
        } else {
            writer.writeObjectElement(scale, "");
        }
        writer.writeObjectElement(kern, "w:kern");
        writer.writeObjectElement(position, "w:position");
        writer.writeObjectElement(size, "");
        writer.writeObjectElement(complexSize, ooxml ? "" : "");
        writer.writeObjectElement(highlight, "w:highlight");
        writer.writeAttributesElement("", "w:val", underline, "w:color", underlineColor);
        writer.writeStringElement("w:effect", effect);
        writer.writeBorder("", border);
        writer.writeShading(shading);
        if (fitText != null) {
            Object[] fitTextAttributes = new Object[4];
            fitTextAttributes[0] = "w:val";
            ValuePair pair = (ValuePair) fitText;
            fitTextAttributes[1] = pair.first;
            fitTextAttributes[2] = "";
            fitTextAttributes[3] = pair.second;
            writer.writeAttributesElement("", fitTextAttributes);
        }
        writer.writeStringElement("w:vertAlign", verticalAlignment);
        writer.writeObjectElement(rtl, "w:rtl");
        writer.writeObjectElement(complexScript, "");
        writer.writeStringElement("", emphasis);
        if (!ooxml) {
            writer.writeAttributesElement("w:hyphen", "w:val", null, "w:rule", hyphenRule);
        }
        if (language != null || eastAsiaLanguage != null || bidiLanguage != null) {
            writer.startElement("w:lang");
            if (language != null) {
                writer.writeAttributeString("w:val", language);
            }
            if (eastAsiaLanguage != null) {
                writer.writeAttributeString(ooxml ? "w:eastAsia" : "w:fareast", eastAsiaLanguage);
            }
            if (bidiLanguage != null) {
                writer.writeAttributeString("w:bidi", bidiLanguage);
            }
            writer.endElement(false);
        }
        if (asianLayout != null) {
            String elementName = ooxml ? "w:eastAsianLayout" : "w:asianLayout";
            Integer layoutId = asianLayout.id;
            Boolean vertical = asianLayout.vertical;
            String compressName = ooxml ? "w:vertCompress" : "w:vert-compress";
            Boolean compress = asianLayout.compress;
            Boolean combine = asianLayout.combine;
            String bracketsName = ooxml ? "w:combineBrackets" : "w:combine-brackets";
            int bracketType = asianLayout.brackets;
            String brackets = "";
            if (bracketType == 1) {
                brackets = "round";
            } else if (bracketType == 2) {
                brackets = "square";
            } else if (bracketType == 3) {
                brackets = "angle";
            } else if (bracketType == 4) {
                brackets = "curly";
            }
            writer.writeAttributesElement(elementName, "", layoutId, "w:vert", vertical, compressName, compress, "w:combine", combine, bracketsName, brackets);
        }
        writer.writeObjectElement(specVanish, "w:specVanish");
        context.writeRunExtras(context, attributes);
        if (!ooxml) {
            writer.writeAttributesElement("", "wx:font", null, "wx:char", null);
        }
        return true;
    }

    public boolean writeRunPropertiesElement(RunAttributes attributes, FormatOwner owner, boolean wrap, WriterContext context) {
        XmlWriter writer = context.getWriter();
        for (int i = 0; i < 6; i++) {
            if (attributes.getDirect(RunAttributes.WORD2010_KEYS[i]) != null) {
                if (supportsWord2010(context)) {
                    XmlWriter extensionWriter = context.getWriter();
                    if (attributes.getCount() > 0) {
                        extensionWriter.startElement("");
                        extensionWriter.writeBooleanElement("", (Boolean) attributes.get(700));
                        extensionWriter.writeBooleanElement("", attributes.getOptionFlag());
                        int ligatures = (Integer) attributes.get(720);
                        if (ligatures != 0) {
                            extensionWriter.writeStringElement("", NumberFormatNames.LIGATURES.get(ligatures, ""));
                        }
                        int numberForm = (Integer) attributes.get(730);
                        if (numberForm != 2) {
                            extensionWriter.writeStringElement("", NumberFormatNames.NUMBER_FORMS.get(numberForm, ""));
                        }
                        if ((StylisticSets) attributes.getDirect(740) != null) {
                            writeStylisticSets((StylisticSets) attributes.getDirect(740), extensionWriter);
                        }
                        extensionWriter.writeBooleanElement("", (Boolean) attributes.get(750));
                        extensionWriter.endElement(false);
                    }
                }
                break;
            }
        }

        if (attributes.getRevision() != null) {
            RunAttributes original = (RunAttributes) attributes.getOriginal();
            original.resetRunRevision();
            writeRunPropertiesBody(original, owner, true, wrap, true, context, false);
            writer.startRevision(attributes.getRevision(), "w:rPrChange", context.nextRevisionId());
            if (writeRunPropertiesBody(attributes, owner, true, false, false, context, true)) {
                writer.endElement(false);
            }
            writer.endRevision();
            writer.endElement(false);
            return true;
        }

        if (writeRunPropertiesBody(attributes, owner, true, wrap, false, context, false)) {
            writer.endElement(false);
            return true;
        }
        return false;
    }

    public void applyParagraphStyle(ImageLauncher builder, LayoutContext style) {
        CssBoxReader.applyMargins(builder, style);
        CssBoxReader.applyBorders(style, false, builder);
        applyFrameProperties(builder, style);
        PropertyValueNode backgroundNode = style.properties.get("background-color");
        Color background;
        boolean hasBackground;
        if (backgroundNode != null) {
            PropertyValue value = backgroundNode.value;
            value.resolve();
            CssValue cssValue = value.get();
            if (cssValue.kind == 2) {
                background = ((CssColor) cssValue).color;
                hasBackground = true;
            } else {
                background = null;
                hasBackground = false;
            }
        } else {
            background = null;
            hasBackground = false;
        }

        Shading shading = builder.getShading();
        if (hasBackground) {
            shading.setTexture(0);
            shading.setBackgroundColor(background);
        }

        applyOutlineLevel(builder);
        applyRemaining(builder, style);
    }

    public static void registerChangeEnd(StyleReader styleReader) {
        String id = readChangeId(styleReader.reader);
        if (id == null) {
            return;
        }

        ChangeEntry entry = (ChangeEntry) Util.getOrNull(styleReader.inStyles ? styleReader.styleChanges : styleReader.contentChanges, id);
        if (entry == null) {
            return;
        }

        if (entry.handler instanceof RangeChangeHandler) {
            ObjectList openChanges = styleReader.openChanges;
            for (int i = 0; i < openChanges.size(); i++) {
                if (Strings.areEqual(((ChangeEntry) openChanges.get(i)).id, id)) {
                    openChanges.removeAt(i);
                    styleReader.changed = true;
                    return;
                }
            }
            styleReader.changed = true;
        }
    }

    public static int edgeIndex(FieldGroup group, boolean atStart) {
        int index = ((Paragraph) group.getAncestor(8)).getChildNodes().indexOf(group);
        int end = atStart ? 0 : ((Paragraph) group.getAncestor(8)).getChildNodes().getCount();
        if (atStart) {
            index++;
        }

        if (hasLineBreakAtEdge(group, atStart) || hasLineBreakAtEdge(atStart ? group.previousSibling : group.nextSibling, !atStart)) {
            return index;
        }
        return end;
    }

    public static boolean handleTouchingPoint(Segment segment, IntersectionState state, boolean onFirst) {
        if (segment.contains(onFirst ? state.secondPoint : state.firstPoint)) {
            state.found = true;
            int index;
            Polygon polygon;
            if (onFirst) {
                index = state.secondIndex;
                polygon = state.second;
            } else {
                index = state.firstIndex;
                polygon = state.first;
            }

            PolygonPoint point = polygon.get(index);
            point.kind = 1;
            if (snapEndpoint(segment, state, onFirst, true, point) || snapEndpoint(segment, state, onFirst, false, point)) {
                return true;
            }

            ArrayList insertions = onFirst ? state.insertionsForFirst(state.firstIndex) : state.insertionsForSecond(state.secondIndex);
            FloatList distances;
            if (onFirst) {
                int firstIndex = state.firstIndex;
                if (state.firstDistances[firstIndex] == null) {
                    state.firstDistances[firstIndex] = new FloatList();
                }
                distances = state.firstDistances[firstIndex];
            } else {
                int secondIndex = state.secondIndex;
                if (state.secondDistances[secondIndex] == null) {
                    state.secondDistances[secondIndex] = new FloatList();
                }
                distances = state.secondDistances[secondIndex];
            }

            insertSorted(insertions, distances, onFirst ? state.firstPoint : state.secondPoint, onFirst ? state.secondPoint : state.firstPoint);
            return true;
        }
        return false;
    }

    public static String themeFontName(FontInfo font) {
        if (font != null && font.isThemeFont()) {
            switch (font.getThemeFont()) {
                case 65537:
                    return "majorAscii";
                case 65538:
                    return "majorBidi";
                case 65539:
                    return "majorEastAsia";
                case 65540:
                    return "majorHAnsi";
                case 131073:
                    return "minorAscii";
                case 131074:
                    return "minorBidi";
                case 131075:
                    return "minorEastAsia";
                case 131076:
                    return "minorHAnsi";
                default:
                    return "";
            }
        }
        return null;
    }

    public static boolean snapEndpoint(Segment segment, IntersectionState state, boolean onFirst, boolean atStart, PolygonPoint point) {
        if (MathUtil.pointsClose(atStart ? segment.start : segment.end, point.point)) {
            PolygonPoint target;
            if (onFirst) {
                target = state.first.get(atStart ? state.firstIndex : state.firstNextIndex);
            } else {
                target = state.second.get(atStart ? state.secondIndex : state.secondNextIndex);
            }
            target.kind = 1;
            target.point = point.point;
            return true;
        }
        return false;
    }

    public static String shapeReference(ShapeNode shape) {
        String id = (String) shape.attributes.get(896);
        return Strings.format("#{0}", !Strings.isNotEmpty(id) ? XmlFormat.getShapeId(shape) : id);
    }

    public static String readString(BinaryStream stream) {
        short header = stream.readShort();
        int length = header & 0x7fff;
        // A cleared high bit marks two-byte characters.
        boolean unicode = (header & 0x8000) == 0;
        if (length > 0) {
            byte[] bytes = stream.readBytes(unicode ? length * 2 : length);
            return (unicode ? TextEncodings.UNICODE : TextEncodings.ANSI).decode(bytes);
        }
        return "";
    }

    public static boolean hasBreakContent(FieldGroup group) {
        FieldGroup start = group.getStart();
        int type = start.format.getType();
        if ((type == 0 || type == 1) && !start.locked && (Paragraph) start.getAncestor(8) != null) {
            int index = edgeIndex(start, true);
            int end = edgeIndex(start, false);
            for (; index < end; index++) {
                Node node = ((Paragraph) start.getAncestor(8)).getChildNodes().get(index);
                int nodeType = node.getNodeType();
                if (nodeType == 17 || nodeType == 18) {
                    return true;
                }
                TextRun textRun = node instanceof TextRun ? (TextRun) node : null;
                if (textRun != null && Strings.isNotEmpty(textRun.text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
