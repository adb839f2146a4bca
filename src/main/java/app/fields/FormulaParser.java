package app.fields;

import app.util.CharEntry;
import app.util.ListUtil;
import app.util.LocaleInfo;
import app.util.RegexMatch;
import app.util.RegexPattern;
import app.util.StringIndex;
import app.util.StringUtil;
import app.util.Units;
import java.util.ArrayList;
import java.util.Iterator;

public final class FormulaParser extends FieldParser {
    public static final RegexPattern commandPattern = new RegexPattern("(\\\\[^\\d]+)(\\d+)?", 0);
    public static final StringIndex commandNames = new StringIndex(new String[]{"\\a", "\\b", "\\d", "\\f", "\\i", "\\l", "\\o", "\\r", "\\s", "\\x", "\\al", "\\ac", "\\ar", "\\co", "\\vs", "\\hs", "\\rc", "\\lc", "\\bc", "\\su", "\\pr", "\\in", "\\fc", "\\vc", "\\up", "\\do", "\\ai", "\\di", "\\to", "\\bo", "\\le", "\\ri"});

    public RunFormat style;

    // Adds a new row group under the given parent and returns it.
    public static GroupNode addGroup(GroupNode parent, RunFormat format, boolean overlap) {
        MathRow row = new MathRow();
        row.overlap = overlap;
        GroupNode group = new GroupNode(parent.getDocument(), row, format);
        parent.appendChild(group);
        return group;
    }

    public static void appendAll(GroupNode parent, ArrayList<Node> nodes) {
        Iterator<Node> iterator = nodes.iterator();
        while (iterator.hasNext()) {
            parent.appendChild(iterator.next());
        }
    }

    public void appendToken(FormattedChar token, ArrayList<Node> nodes) {
        InlineNode node = new TextNode(((FieldNode) this.host.node).getDocument(), Character.toString(token.value));
        node.format = token.format;
        nodes.add(node);
    }

    // Turns the field code into math nodes; switches are collected until the matching closing parenthesis.
    public ArrayList<Node> parseTokens(FormattedText text) {
        ArrayList<Node> result = new ArrayList<>();
        if (text != null && text.entries.length != 0) {
            StringBuilder sb = new StringBuilder();
            ArrayList<FormattedChar> argumentChars = new ArrayList<>();
            ArrayList<String> switches = new ArrayList<>();
            ArrayList<FormattedText> arguments = new ArrayList<>();
            ArrayList<FormattedChar> openParens = new ArrayList<>();
            int index = 0;
            while (true) {
                CharEntry[] entries = text.entries;
                if (index >= entries.length) {
                    return result;
                }
                FormattedChar token = text.get(index);
                char ch = token.value;
                char[] trimChars = StringUtil.trimChars;
                if (ch == '\\' && openParens.size() == 0) {
                    if (sb.length() != 0) {
                        switches.add(StringUtil.trim(sb.toString(), trimChars));
                        sb.setLength(0);
                    }
                    sb.append(ch);
                } else {
                    if (ch == '(') {
                        if (sb.length() == 1) {
                            sb.append(ch);
                        } else {
                            if (sb.length() != 0 && openParens.size() == 0) {
                                switches.add(StringUtil.trim(sb.toString(), trimChars));
                                sb.setLength(0);
                            }
                            if (openParens.size() > 0) {
                                ListUtil.addItem(argumentChars, token);
                            }
                            openParens.add(token);
                        }
                    } else if (ch == ')') {
                        if (sb.length() == 1) {
                            sb.append(ch);
                        } else {
                            if (openParens.size() == 1) {
                                arguments.add(new FormattedText(argumentChars).trim());
                                argumentChars.clear();
                                sb.setLength(0);
                                if (switches.size() != 0) {
                                    switch (commandNames.indexOf(switches.get(0).toLowerCase())) {
                                        case 0: {
                                            MathMatrix matrix = new MathMatrix();
                                            GroupNode arrayNode = new GroupNode(((FieldNode) this.host.node).getDocument(), matrix, style);
                                            MatrixColumn column = new MatrixColumn();
                                            int switchIndex = 0;
                                            int columnCount = 1;
                                            while (switchIndex < switches.size()) {
                                                RegexMatch match = commandPattern.match(switches.get(switchIndex));
                                                String name = StringUtil.trim((String) match.getGroups().get(1).value, trimChars);
                                                int parseInt;
                                                if (StringUtil.isNotEmpty((String) match.getGroups().get(2).value)) {
                                                    Globalization.Culture invariantCulture = LocaleInfo.invariantCulture;
                                                    parseInt = Integer.parseInt(((String) match.getGroups().get(2).value).trim());
                                                } else {
                                                    parseInt = 0;
                                                }
                                                switch (commandNames.indexOf(name)) {
                                                    case 10:
                                                        column.alignment = 1;
                                                        break;
                                                    case 11:
                                                        column.setAlignment(2);
                                                        break;
                                                    case 12:
                                                        column.setAlignment(3);
                                                        break;
                                                    case 13:
                                                        columnCount = Math.max(columnCount, parseInt);
                                                        break;
                                                    case 14:
                                                        matrix.setRowSpacingRule(3);
                                                        matrix.setRowSpacing(Units.pointsToTwips(parseInt));
                                                        break;
                                                    case 15:
                                                        matrix.setColumnSpacingRule(3);
                                                        matrix.setColumnSpacing(Units.pointsToTwips(parseInt));
                                                        break;
                                                }
                                                switchIndex++;
                                            }
                                            for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                                                matrix.columns.add(column.copy(), 1);
                                            }
                                            matrix.setJustification(25);
                                            ContainerNode row = addGroup(arrayNode, style, false);
                                            int cellCount = 0;
                                            Iterator<FormattedText> argumentIterator = arguments.iterator();
                                            while (argumentIterator.hasNext()) {
                                                FormattedText next = argumentIterator.next();
                                                if (cellCount >= columnCount) {
                                                    row = addGroup(arrayNode, style, false);
                                                    cellCount = 0;
                                                }
                                                GroupNode cell = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                                appendAll(cell, parseTokens(next));
                                                row.appendChild(cell);
                                                cellCount++;
                                            }
                                            result.add(arrayNode);
                                            break;
                                        }
                                        case 1: {
                                            MathDelimiter delimiter = new MathDelimiter();
                                            Iterator<String> switchIterator = switches.iterator();
                                            String previous = "";
                                            while (switchIterator.hasNext()) {
                                                String next = switchIterator.next();
                                                int commandIndex = commandNames.indexOf(next);
                                                if (commandIndex != 1) {
                                                    switch (commandIndex) {
                                                        case 16:
                                                        case 17:
                                                        case 18:
                                                            if ("\\b".equals(previous)) {
                                                                delimiter.setBeginChar('\u0000');
                                                                delimiter.setEndChar('\u0000');
                                                            }
                                                            break;
                                                        default:
                                                            switch (commandNames.indexOf(previous)) {
                                                                case 16:
                                                                    delimiter.setEndChar(next.charAt(1));
                                                                    continue;
                                                                case 17:
                                                                    delimiter.setBeginChar(next.charAt(1));
                                                                    continue;
                                                                case 18: {
                                                                    delimiter.setBeginChar(next.charAt(1));
                                                                    char charAt = next.charAt(1);
                                                                    if (charAt != '(') {
                                                                        if (charAt != '<') {
                                                                            if (charAt != '[') {
                                                                                if (charAt == '{') {
                                                                                    charAt = '}';
                                                                                }
                                                                            } else {
                                                                                charAt = ']';
                                                                            }
                                                                        } else {
                                                                            charAt = '>';
                                                                        }
                                                                    } else {
                                                                        charAt = ')';
                                                                    }
                                                                    delimiter.setEndChar(charAt);
                                                                    continue;
                                                                }
                                                                default:
                                                                    continue;
                                                            }
                                                    }
                                                }
                                                previous = next;
                                            }
                                            GroupNode delimiterNode = new GroupNode(((FieldNode) this.host.node).getDocument(), delimiter, style);
                                            GroupNode content = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                            appendAll(content, parseTokens(arguments.get(0)));
                                            delimiterNode.appendChild(content);
                                            result.add(delimiterNode);
                                            break;
                                        }
                                        case 2:
                                            result.add(new GroupNode(((FieldNode) this.host.node).getDocument(), new MathDisplacement(), style));
                                            break;
                                        case 3: {
                                            GroupNode fractionNode = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathFraction(), style);
                                            GroupNode numerator = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(12), style);
                                            GroupNode denominator = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(11), style);
                                            fractionNode.appendChild(numerator);
                                            fractionNode.appendChild(denominator);
                                            appendAll(numerator, parseTokens(arguments.get(0)));
                                            appendAll(denominator, parseTokens(arguments.get(1)));
                                            result.add(fractionNode);
                                            break;
                                        }
                                        case 4: {
                                            MathNary nary = new MathNary();
                                            nary.setLimitLocation(1);
                                            nary.setProperty(true, Boolean.TRUE, 15210);
                                            Iterator<String> switchIterator = switches.iterator();
                                            String previous = "";
                                            while (switchIterator.hasNext()) {
                                                String next = switchIterator.next();
                                                switch (commandNames.indexOf(next)) {
                                                    case 19:
                                                        nary.setOperatorChar((char) 8721);
                                                        break;
                                                    case 20:
                                                        nary.setOperatorChar((char) 8719);
                                                        break;
                                                    case 21:
                                                        nary.setLimitLocation(0);
                                                        break;
                                                    case 22:
                                                    case 23:
                                                        previous = next;
                                                        break;
                                                    default:
                                                        switch (commandNames.indexOf(previous)) {
                                                            case 22:
                                                                nary.setOperatorChar(next.charAt(1));
                                                                nary.setProperty(false, Boolean.FALSE, 15210);
                                                                break;
                                                            case 23:
                                                                nary.setOperatorChar(next.charAt(1));
                                                                nary.setProperty(true, Boolean.TRUE, 15210);
                                                                break;
                                                        }
                                                        break;
                                                }
                                            }
                                            GroupNode naryNode = new GroupNode(((FieldNode) this.host.node).getDocument(), nary, style);
                                            GroupNode lowerLimit = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(24), style);
                                            GroupNode upperLimit = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(25), style);
                                            GroupNode body = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                            naryNode.appendChild(lowerLimit);
                                            naryNode.appendChild(upperLimit);
                                            naryNode.appendChild(body);
                                            appendAll(lowerLimit, parseTokens(arguments.get(0)));
                                            appendAll(upperLimit, parseTokens(arguments.get(1)));
                                            appendAll(body, parseTokens(arguments.get(2)));
                                            result.add(naryNode);
                                            break;
                                        }
                                        case 5: {
                                            MathDelimiter delimiter = new MathDelimiter();
                                            delimiter.setBeginChar(' ');
                                            delimiter.setEndChar(' ');
                                            delimiter.setSeparatorChar(LocaleInfo.getDecimalSeparator() == ',' ? ';' : ',');
                                            GroupNode listNode = new GroupNode(((FieldNode) this.host.node).getDocument(), delimiter, style);
                                            for (FormattedText argument : arguments) {
                                                GroupNode item = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                                listNode.appendChild(item);
                                                appendAll(item, parseTokens(argument));
                                            }
                                            result.add(listNode);
                                            break;
                                        }
                                        case 6: {
                                            MathMatrix matrix = new MathMatrix();
                                            GroupNode overstrikeNode = new GroupNode(((FieldNode) this.host.node).getDocument(), matrix, style);
                                            ContainerNode row = addGroup(overstrikeNode, style, true);
                                            MatrixColumn column = new MatrixColumn();
                                            Iterator<String> switchIterator = switches.iterator();
                                            while (switchIterator.hasNext()) {
                                                switch (commandNames.indexOf(switchIterator.next())) {
                                                    case 10:
                                                        column.alignment = 1;
                                                        break;
                                                    case 11:
                                                        column.setAlignment(2);
                                                        break;
                                                    case 12:
                                                        column.setAlignment(3);
                                                        break;
                                                }
                                            }
                                            for (FormattedText argument : arguments) {
                                                GroupNode cell = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                                row.appendChild(cell);
                                                matrix.columns.add(column.copy(), 1);
                                                appendAll(cell, parseTokens(argument));
                                            }
                                            result.add(overstrikeNode);
                                            break;
                                        }
                                        case 7: {
                                            MathRadical radical = new MathRadical();
                                            GroupNode radicalNode = new GroupNode(((FieldNode) this.host.node).getDocument(), radical, style);
                                            if (arguments.size() == 1) {
                                                GroupNode degree = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(7), style);
                                                radicalNode.appendChild(degree);
                                                GroupNode base = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                                appendAll(base, parseTokens(arguments.get(0)));
                                                radicalNode.appendChild(base);
                                                radical.setProperty(true, Boolean.TRUE, 15540);
                                            } else {
                                                GroupNode degree = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(7), style);
                                                appendAll(degree, parseTokens(arguments.get(0)));
                                                radicalNode.appendChild(degree);
                                                GroupNode base = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                                appendAll(base, parseTokens(arguments.get(1)));
                                                radicalNode.appendChild(base);
                                            }
                                            result.add(radicalNode);
                                            break;
                                        }
                                        case 8: {
                                            MathMatrix matrix = new MathMatrix();
                                            matrix.setRowSpacingRule(3);
                                            matrix.columns.add(new MatrixColumn(), 1);
                                            GroupNode scriptNode = new GroupNode(((FieldNode) this.host.node).getDocument(), matrix, style);
                                            ContainerNode upperRow = addGroup(scriptNode, style, false);
                                            GroupNode upper = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                            upperRow.appendChild(upper);
                                            ContainerNode lowerRow = addGroup(scriptNode, style, false);
                                            GroupNode lower = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                            lowerRow.appendChild(lower);
                                            result.add(scriptNode);
                                            Iterator<String> switchIterator = switches.iterator();
                                            while (switchIterator.hasNext()) {
                                                RegexMatch match = commandPattern.match(switchIterator.next());
                                                String name = StringUtil.trim((String) match.getGroups().get(1).value, trimChars);
                                                int parseInt;
                                                if (StringUtil.isNotEmpty((String) match.getGroups().get(2).value)) {
                                                    Globalization.Culture invariantCulture = LocaleInfo.invariantCulture;
                                                    parseInt = Integer.parseInt(((String) match.getGroups().get(2).value).trim());
                                                } else {
                                                    parseInt = 0;
                                                }
                                                switch (commandNames.indexOf(name)) {
                                                    case 24: {
                                                        appendAll(upper, parseTokens(arguments.get(0)));
                                                        InlineNode last = (TextNode) upper.findDescendant(21, 0, true);
                                                        appendAll(lower, parseTokens(FormattedText.fromString(last != null ? last.format : upper.defaultFormat, " ")));
                                                        matrix.setRowSpacing(Units.pointsToTwips(parseInt));
                                                        break;
                                                    }
                                                    case 25: {
                                                        appendAll(lower, parseTokens(arguments.get(0)));
                                                        InlineNode last = (TextNode) lower.findDescendant(21, 0, true);
                                                        appendAll(upper, parseTokens(FormattedText.fromString(last != null ? last.format : lower.defaultFormat, " ")));
                                                        matrix.setRowSpacing(Units.pointsToTwips(parseInt));
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                        case 9: {
                                            MathBorderBox box = new MathBorderBox();
                                            Boolean bool = Boolean.TRUE;
                                            box.setProperty(true, bool, 15050);
                                            box.setProperty(true, bool, 15070);
                                            box.setProperty(true, bool, 15080);
                                            box.setProperty(true, bool, 15060);
                                            Iterator<String> switchIterator = switches.iterator();
                                            while (switchIterator.hasNext()) {
                                                switch (commandNames.indexOf(switchIterator.next())) {
                                                    case 28:
                                                        box.setProperty(false, Boolean.FALSE, 15060);
                                                        break;
                                                    case 29:
                                                        box.setProperty(false, Boolean.FALSE, 15050);
                                                        break;
                                                    case 30:
                                                        box.setProperty(false, Boolean.FALSE, 15070);
                                                        break;
                                                    case 31:
                                                        box.setProperty(false, Boolean.FALSE, 15080);
                                                        break;
                                                }
                                            }
                                            GroupNode boxNode = new GroupNode(((FieldNode) this.host.node).getDocument(), box, style);
                                            GroupNode content = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathArgument(8), style);
                                            appendAll(content, parseTokens(arguments.get(0)));
                                            boxNode.appendChild(content);
                                            result.add(boxNode);
                                            break;
                                        }
                                        default:
                                            throw new IllegalArgumentException("Unexpected token.");
                                    }
                                } else {
                                    // Parentheses without a switch are kept as plain text.
                                    FormattedChar openParen = openParens.get(0);
                                    appendToken(openParen, result);
                                    for (int argumentIndex = 0; argumentIndex < arguments.size(); argumentIndex++) {
                                        FormattedText argument = arguments.get(argumentIndex);
                                        if (argumentIndex > 0) {
                                            InlineNode separator = new TextNode(((FieldNode) this.host.node).getDocument(), Character.toString(LocaleInfo.getDecimalSeparator() == ',' ? ';' : ','));
                                            separator.format = openParen.format;
                                            result.add(separator);
                                        }
                                        for (int charIndex = 0; charIndex < argument.entries.length; charIndex++) {
                                            appendToken(argument.get(charIndex), result);
                                        }
                                    }
                                    appendToken(token, result);
                                }
                                switches.clear();
                                arguments.clear();
                            }
                            openParens.remove(openParens.size() - 1);
                            if (openParens.size() > 0) {
                                ListUtil.addItem(argumentChars, token);
                            }
                        }
                    } else if (ch == (LocaleInfo.getDecimalSeparator() == ',' ? ';' : ',')) {
                        // Argument separator, which depends on the decimal separator.
                        if (openParens.size() == 1) {
                            arguments.add(new FormattedText(argumentChars).trim());
                            argumentChars.clear();
                        } else {
                            ListUtil.addItem(argumentChars, token);
                        }
                    } else if (openParens.size() > 0) {
                        ListUtil.addItem(argumentChars, token);
                    } else if (sb.length() != 0) {
                        sb.append(ch);
                    } else {
                        appendToken(token, result);
                    }
                }
                index++;
            }
        } else {
            return result;
        }
    }

    @Override
    public NodeRange parse() {
        FormattedText code = FieldCodeReader.read(this);
        Node resultNode;
        try {
            FormattedText trimmed = code.trim();
            if (trimmed.entries.length <= 0) {
                resultNode = new TextNode(((FieldNode) this.host.node).getDocument());
            } else {
                this.style = (RunFormat) ((FieldNode) this.host.node).format.copy();
                GroupNode mathParagraph = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathParagraph(), this.style);
                GroupNode mathZone = new GroupNode(((FieldNode) this.host.node).getDocument(), new MathZone(), this.style);
                mathParagraph.appendChild(mathZone);
                appendAll(mathZone, parseTokens(trimmed));
                mathParagraph.topLevel = true;
                resultNode = mathParagraph;
            }
        } catch (Exception e) {
            TextNode errorNode = new TextNode(((FieldNode) this.host.node).getDocument(), "Error!");
            errorNode.format = (RunFormat) ((FieldNode) this.host.node).format.copy();
            errorNode.getFont().setBold(true);
            resultNode = errorNode;
        }
        ParagraphNode paragraphNode = new ParagraphNode(((FieldNode) this.host.node).getDocument(), (ParagraphFormat) ((FieldNode) this.host.node).getParagraph().paragraphFormat.copy(), new RunFormat());
        paragraphNode.appendChild(resultNode);
        return new NodeRange(resultNode, resultNode);
    }
}
