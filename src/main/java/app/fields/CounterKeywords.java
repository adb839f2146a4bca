package app.fields;

// CSS content function keywords and the parsed parts of a content value
public final class CounterKeywords {
    /**
     * Callers that use indexOf get positions in this order: attr 0, counter 1, counters 2.
     */
    public static final app.render.KeywordSet KEYWORDS = new app.render.KeywordSet(new String[]{"attr", "counter", "counters"});
    public ContentPart[] counterList;
}
