/*
 * Click listener for the OCR result fragment that forwards the fragment and clicked view to a
 * static handler picked by kind: 0 copies and 1 edits.
 */
package app.ocr;

import android.view.View;

import com.valtaza.imgocr.ImgOcrRetFragment;

public final class RetFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final ImgOcrRetFragment fragment;

    public RetFragmentClickListener(ImgOcrRetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ImgOcrRetFragment.onCopyClick(fragment, view);
                return;
            case 1:
                ImgOcrRetFragment.onEditClick(fragment, view);
                return;
            // Any kind other than 0 or 1, including negative values, goes to the toggle handler.
            default:
                ImgOcrRetFragment.onToggleClick(fragment, view);
                return;
        }
    }
}
