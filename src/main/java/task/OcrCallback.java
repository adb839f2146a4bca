package task;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.api.OcrRetCallback;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import flc.ast.R;
import flc.ast.activity.ShootResultActivity;

import java.util.List;

/**
 * The recognise screen's OCR result: the lines read, one per line, go into its text; a failure or
 * a picture without text is told in a toast.
 */
public final class OcrCallback implements OcrRetCallback {
    public final ShootResultActivity activity;

    public OcrCallback(ShootResultActivity activity) {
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
            activity.mDataBinding.resultText.setText(text);
        }
    }

    /** The words one per line, or null after telling the failure (msg) or that no text was found. */
    public static String join(List<OcrRetBean.Word> words, String msg) {
        if (words == null) {
            ToastUtils.showShort(msg);
            return null;
        }
        if (words.isEmpty()) {
            ToastUtils.showShort(R.string.scan_no_text);
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (OcrRetBean.Word word : words) {
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(word.getWords());
        }
        return builder.toString();
    }
}
