// Stand-in for the Kuaishou ad adapter class of the same name (GroMore ks adapter): called members only.
package app.ads.ks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AdUtils {
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Load statistics: not kept. */
    public static void recordLoad(Context context, String name) {
    }
}
