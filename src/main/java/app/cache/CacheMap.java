package app.cache;

import java.util.HashMap;

import app.buffer.ExpandableBuffer;

/** A map of cached entries with the buffer they are written to. */
public class CacheMap extends HashMap<Object, Object> {
    /**
     * The buffer is set once; the map holds keys and values of any type.
     */
    public final ExpandableBuffer buffer;

    public CacheMap(ExpandableBuffer buffer) {
        this.buffer = buffer;
    }
}
