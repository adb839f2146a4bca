// Stand-in for the maker's OCR crop screen (com.valtaza.imgocr, not served): called members only.
package com.valtaza.imgocr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

public class ImgOcrCropActivity extends Activity {
    public static Bitmap sBitmap;

    public static void start(Context context, Bitmap bitmap) {
        sBitmap = bitmap;
    }
}
