// Stand-in for the maker's OCR crop screen (com.valtaza.imgocr, not served): called members only.
package com.valtaza.imgocr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.databinding.ViewDataBinding;

public class ImgOcrCropActivity extends Activity {
    public ViewDataBinding mDataBinding;
    public String mPrevOcrRetContent;

    /** The module's crop screen is not served (nor declared), so nothing is started. */
    public static void start(Context context, Bitmap bitmap) {
    }

    /** The module's result page is not served. */
    public void goImgOcrRet(Bitmap bitmap, String content) {
    }
}
