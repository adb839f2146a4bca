// Stand-in for the GroMore (bytedance msdk) mediation adapter type of the same name: called members only.
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public final class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
