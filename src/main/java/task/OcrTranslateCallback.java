package task;

import com.valtaza.imgocr.api.OcrRetCallback;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import flc.ast.activity.ShootTranslateActivity;

import java.util.List;

/**
 * The translate screen's OCR result: the lines read become the source text, which is then
 * translated.
 */
public final class OcrTranslateCallback implements OcrRetCallback {
    public final ShootTranslateActivity activity;

    public OcrTranslateCallback(ShootTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOcrRet(String msg, List<OcrRetBean.Word> words) {
        if (activity.isDestroyed()) {
            return;
        }
        activity.dismissDialog();
        String text = OcrCallback.join(words, msg);
        if (text != null) {
            activity.mDataBinding.sourceText.setText(text);
            ShootTranslateActivity.callTranslate(activity);
        }
    }
}
