package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.QueryFileActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes the files selected on the search screen through the content resolver; then the selection
 * is emptied and the files reloaded (DelayedRunnable kind 28).
 */
public final class DeleteSelectedFilesTask implements RxUtil.Callback<Boolean> {
    public final QueryFileActivity activity;

    public DeleteSelectedFilesTask(QueryFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        // Iterates over a copy, so clearing the selection on the main thread in accept cannot
        // clash with the loop.
        List<String> paths = new ArrayList<>(QueryFileActivity.callGetListBean(activity));
        for (String path : paths) {
            activity.mContext.getContentResolver().delete(QueryFileActivity.callGetUri(activity, path), null, null);
        }
        emitter.onNext(true);
    }

    @Override
    public void accept(Boolean done) {
        // Cleared on the main thread after every delete; the reload follows one second later as
        // kind 28.
        QueryFileActivity.callGetListBean(activity).clear();
        new Handler().postDelayed(new DelayedRunnable(this, 28), 1000L);
    }
}
