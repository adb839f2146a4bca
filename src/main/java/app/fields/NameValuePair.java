/*
 * Pairs a fixed key with a value that may be replaced.
 */
package app.fields;

public final class NameValuePair {
    public final String key;
    public String value;

    public NameValuePair(String name, String value) {
        this.key = name;
        this.value = value;
    }
}
