/*
 * Deletes each document named in the activity's list bean through the content resolver in
 * doBackground, then emits an empty string as a completion signal; accept runs after that signal
 * and schedules a DelayedRunnable bound to this task one second later.
 */
package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.DocActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteAllDocsTask implements RxUtil.Callback {
    public final DocActivity activity;

    public DeleteAllDocsTask(DocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        for (int i = 0; i < DocActivity.getListBean(activity).size(); i++) {
            // Each list entry is a string that getUriOf turns into the content Uri to delete, and
            // the list size is read again on every pass.
            activity.mContext.getContentResolver().delete(DocActivity.getUriOf(activity, (String) DocActivity.getListBean(activity).get(i)), null, null);
        }
        emitter.onNext("");
    }

    @Override
    public void accept(Object o) {
        String s = (String) o;
        new Handler().postDelayed(new DelayedRunnable(this, 21), 1000L);
    }
}
