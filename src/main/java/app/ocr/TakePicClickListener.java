/*
 * Routes clicks on the take-picture screen to one of its static handlers by kind: 0 goes back, 1
 * handles flash, 2 takes a picture, and any other value opens the album handler. Each call passes
 * the stored activity and the clicked view.
 */
package app.ocr;

import android.view.View;

import com.valtaza.imgocr.ImgOcrTakePicActivity;

public final class TakePicClickListener implements View.OnClickListener {
    public final int kind;
    public final ImgOcrTakePicActivity activity;

    public TakePicClickListener(ImgOcrTakePicActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ImgOcrTakePicActivity.onBackClick(activity, view);
                return;
            case 1:
                ImgOcrTakePicActivity.onFlashClick(activity, view);
                return;
            case 2:
                ImgOcrTakePicActivity.onTakePicClick(activity, view);
                return;
            // Kinds outside 0 to 2, including negatives, all fall through to the album handler.
            default:
                ImgOcrTakePicActivity.onAlbumClick(activity, view);
                return;
        }
    }
}
