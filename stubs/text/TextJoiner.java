// Stand-in for the string helper of the same name (named only by an unreachable dispatcher kind).
package text;

public final class TextJoiner {
    public static String appendTo(Object value, StringBuilder builder) {
        return builder.append(value).toString();
    }
}
