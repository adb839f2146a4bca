// Stand-in for the OCR module's result page com.valtaza.imgocr.ImgOcrRetFragment (not served): called members only.
package com.valtaza.imgocr;

import android.view.View;

import androidx.fragment.app.Fragment;

public class ImgOcrRetFragment extends Fragment {
    public boolean isAnimating;

    /** The module's text view is not served, so nothing holds text to copy. */
    public static void onCopyClick(ImgOcrRetFragment fragment, View view) {
    }

    /** The module's edit view is not served. */
    public static void onEditClick(ImgOcrRetFragment fragment, View view) {
    }

    /** The module's image/text switch is not served. */
    public static void onToggleClick(ImgOcrRetFragment fragment, View view) {
    }
}
