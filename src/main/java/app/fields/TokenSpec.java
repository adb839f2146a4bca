/*
 * Immutable value that pairs a symbol character with its text and a repeatable flag.
 */
package app.fields;

public final class TokenSpec {

    public final char symbol;
    public final String text;
    public final boolean repeatable;

    public TokenSpec(char symbol, String text, boolean repeatable) {
        this.symbol = symbol;
        this.text = text;
        this.repeatable = repeatable;
    }
}
