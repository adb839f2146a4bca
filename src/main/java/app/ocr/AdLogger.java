package app.ocr;

import android.util.Log;

import com.valtaza.imgocr.api.g_2;

/**
 * The app's log of ad events, and the holder of the OCR client that the Scan page sets up and the
 * recognise and translate screens read.
 */
public class AdLogger {
    private static final String TAG = "AdLogger";

    /**
     * Stays null until set; this class never assigns it.
     */
    public static g_2 ocrApi;

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
