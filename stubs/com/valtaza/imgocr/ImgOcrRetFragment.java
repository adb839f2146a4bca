// Stand-in for the OCR module's result page com.valtaza.imgocr.ImgOcrRetFragment (not served): called members only.
package com.valtaza.imgocr;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClipboardUtils;

public class ImgOcrRetFragment extends Fragment {
    public boolean isAnimating;
    /** The recognised text the page shows. */
    public String mContent = "";

    public static void onCopyClick(ImgOcrRetFragment fragment, View view) {
        ClipboardUtils.copyText(fragment.mContent);
    }

    /** The module's edit view is not served. */
    public static void onEditClick(ImgOcrRetFragment fragment, View view) {
    }

    /** The module's image/text switch is not served. */
    public static void onToggleClick(ImgOcrRetFragment fragment, View view) {
    }
}
