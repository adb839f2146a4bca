/*
 * A field whose accessors parse the code on demand: getText returns the first code argument and
 * isDigitArgument reports whether the \d switch is present. classify maps the value that
 * COMMAND_NAMES.g gives for a name: 0 becomes 2, 1 becomes 1, and anything else becomes 0.
 */
package app.fields;

public final class CommandToken extends Field implements ArgumentSource, FlagSource {
    public static final app.render.Qa COMMAND_NAMES = new app.render.Qa(new String[]{"\\c", "\\d"});

    @Override
    public final String getText() {
        ensureParsed();
        return code.getArgument(0, true, false);
    }

    @Override
    public final boolean isDigitArgument() {
        ensureParsed();
        return code.hasSwitch("\\d");
    }

    @Override
    public final FieldInfo copy() {
        return FieldUtils.createImageNode(this);
    }

    @Override
    public final int classify(String arg) {
        return switch (COMMAND_NAMES.g(arg)) {
            case 0 -> 2;
            case 1 -> 1;
            default -> 0;
        };
    }
}
