// Stand-in for the Kuaishou (kwad) ad SDK type of the same name: called members only; no ads are served.
package com.kwad.sdk.core.videocache.a;

import android.util.Log;
import android.util.SparseArray;

public final class h_2 {
    /** Puts the event code under one key and the result class under another. */
    public static void l(int code, SparseArray values, int codeKey, int classKey, Object resultClass) {
        values.put(codeKey, code);
        values.put(classKey, resultClass);
    }

    public static void w(String msg, Object value) {
        Log.i("ad", msg + value);
    }
}
