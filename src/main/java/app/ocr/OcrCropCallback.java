/*
 * Handles an OCR result for the crop screen. If the activity is still alive, it stops the scan
 * animation and re-enables the confirm button. A null word list means failure, and the message
 * string is shown as a toast. Otherwise the words are joined with newlines, stored on the activity
 * as the previous result, and passed with the bitmap to the result screen.
 */
package app.ocr;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.ImgOcrCropActivity;
import com.valtaza.imgocr.api.OcrRetCallback;
import com.valtaza.imgocr.api.bean.OcrRetBean;
import com.valtaza.imgocr.databinding.ActivityOcrCropImgBinding;

import java.util.List;

public final class OcrCropCallback implements OcrRetCallback {
    public final ImgOcrCropActivity activity;
    public final Bitmap bitmap;

    public OcrCropCallback(ImgOcrCropActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override // com.valtaza.imgocr.api.OcrRetCallback
    public final void onOcrRet(String str, List list) {
        ImgOcrCropActivity activity = this.activity;
        // All UI work is skipped once the activity is destroyed, because its binding views belong
        // to a finished screen.
        if (activity.isDestroyed()) {
            return;
        }
        ((ActivityOcrCropImgBinding) activity.mDataBinding).scanView.stopScan();
        ((ActivityOcrCropImgBinding) activity.mDataBinding).btnConfirm.setEnabled(true);
        if (list == null) {
            ToastUtils.showShort(str);
            return;
        }
        // One recognized word per line
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(((OcrRetBean.Word) list.get(i)).getWords());
            // Example: words A, B, C give "A\nB\nC" with no trailing newline; an empty list gives
            // an empty string.
            if (i != list.size() - 1) {
                builder.append("\n");
            }
        }
        activity.mPrevOcrRetContent = builder.toString();
        activity.goImgOcrRet(bitmap, activity.mPrevOcrRetContent);
    }
}
