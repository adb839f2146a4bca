/*
 * Deletes the document in one row of DocActivity's file adapter through the content resolver. The
 * row's path is turned into a content Uri by DocActivity.getUriOf and deleted with no selection.
 * accept then posts DelayedRunnable code 20 after one second, whatever the delete returned.
 */
package app.task;

import android.os.Handler;

import bean.FileItem;
import app.ads.ks.DelayedRunnable;

import flc.ast.activity.DocActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Callback that deletes one document through the content resolver, using the path at the given
 * adapter position.
 */
public final class DeleteDocTask implements RxUtil.Callback {
    public final int position;
    public final DocActivity activity;

    /**
     * Unlike the rename tasks, the activity comes first and the position second.
     */
    public DeleteDocTask(DocActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        activity.mContext.getContentResolver().delete(DocActivity.getUriOf(activity, ((FileItem) DocActivity.getFileAdapter(activity).getItem(this.position)).path), null, null);
        // An empty string is emitted only to trigger accept; its value is never used.
        emitter.onNext("");
    }

    @Override
    public void accept(Object o) {
        String s = (String) o;
        // Follow-up action code 20 runs after one second.
        new Handler().postDelayed(new DelayedRunnable(this, 20), 1000L);
    }
}
