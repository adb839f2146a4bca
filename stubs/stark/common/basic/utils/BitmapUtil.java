// Stand-in for the maker's stark BitmapUtil (not served): bitmap helpers.
package stark.common.basic.utils;

import android.graphics.Bitmap;

public class BitmapUtil {
    /** Frees the bitmap's pixels; null or already recycled is left alone. */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
