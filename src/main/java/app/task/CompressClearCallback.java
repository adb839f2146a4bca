/*
 * Deletes every path in the archive activity's list through the content resolver in the
 * background. When the completion signal arrives, it posts a DelayedRunnable with this callback
 * and code 18, to run one second later.
 */
package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.CompressActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CompressClearCallback implements RxUtil.Callback {
    public final CompressActivity activity;

    public CompressClearCallback(CompressActivity compressActivity) {
        this.activity = compressActivity;
    }

    @Override
    public void accept(Object obj) {
        new Handler().postDelayed(new DelayedRunnable(this, 18), 1000);
    }

    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        // size() is read again on each pass, and getUriByPath turns each path into the content URI
        // that is deleted.
        for (int i = 0; i < CompressActivity.getListBean(this.activity).size(); i++) {
            final CompressActivity compressActivity = this.activity;
            compressActivity.mContext.getContentResolver().delete(CompressActivity.getUriByPath(compressActivity, (String) CompressActivity.getListBean(compressActivity).get(i)), null, null);
        }
        // The empty string only marks completion; accept never reads it.
        observableEmitter.onNext("");
    }
}
