/*
 * Shows a translation on the translate screen: on success, its text goes into translateText, and
 * on failure, msg is shown as a toast.
 */
package callback;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.activity.ShootTranslateActivity;

import stark.common.other.bean.TranslateRet;

/**
 * The translate screen's translation result (kind 9): shows the translated text, or tells why
 * there is none.
 */
public final class TranslateCallback implements ApiResultCallback<TranslateRet> {
    public final ShootTranslateActivity activity;

    /**
     * kind and content are accepted but not kept.
     */
    public TranslateCallback(int kind, ShootTranslateActivity activity, String content) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, String msg, TranslateRet data) {
        // A destroyed screen is left untouched, and its dialog and views are not used.
        if (activity.isDestroyed()) {
            return;
        }
        activity.dismissDialog();
        if (success && data != null) {
            activity.mDataBinding.translateText.setText(data.getDst());
        } else {
            ToastUtils.showShort(msg);
        }
    }
}
