package app.ads;

import android.graphics.Bitmap;
import android.util.LruCache;

/** A bitmap cache bounded by its total byte size. */
public class MemoryCache extends LruCache<String, Bitmap> {
    /**
     * maxSize is in bytes, since sizeOf counts each bitmap's byte count.
     */
    public MemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
