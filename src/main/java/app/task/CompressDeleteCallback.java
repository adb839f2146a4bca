/*
 * Deletes one archive, chosen by its adapter position, through the content resolver in the
 * background. It then posts a DelayedRunnable with this callback and code 16, to run one second
 * later.
 */
package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.CompressActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CompressDeleteCallback implements RxUtil.Callback {
    public final CompressActivity activity;
    public final int position;

    public CompressDeleteCallback(CompressActivity compressActivity, int i) {
        this.activity = compressActivity;
        this.position = i;
    }

    @Override
    public void accept(Object obj) {
        new Handler().postDelayed(new DelayedRunnable(this, 16), 1000);
    }

    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        final CompressActivity compressActivity = this.activity;
        // The path is read from the compress adapter when the task runs, so position must still
        // index the intended row.
        compressActivity.mContext.getContentResolver().delete(CompressActivity.getUriByPath(compressActivity, CompressActivity.getCompressAdapter(compressActivity).getItem(this.position).getPath()), null, null);
        observableEmitter.onNext("");
    }
}
