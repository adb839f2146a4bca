/*
 * Deletes the picture in one row of PictureActivity's adapter. getUri2 maps the row's path to a
 * content Uri, and the content resolver deletes it with no selection; the row count it returns is
 * dropped. accept then posts DelayedRunnable code 22 after one second.
 */
package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.PictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Callback that deletes one picture through the content resolver, using the path at the given
 * adapter position.
 */
public final class DeletePictureTask implements RxUtil.Callback {
    public final int position;
    public final PictureActivity activity;

    /**
     * Unlike the rename tasks, the activity comes first and the position second.
     */
    public DeletePictureTask(PictureActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        activity.mContext.getContentResolver().delete(PictureActivity.getUri2(activity, PictureActivity.getPicAdapter(activity).getItem(this.position).getPath()), null, null);
        // The emitted empty string only triggers accept.
        emitter.onNext("");
    }

    @Override
    public void accept(Object o) {
        String s = (String) o;
        // Follow-up action code 22 runs after one second.
        new Handler().postDelayed(new DelayedRunnable(this, 22), 1000L);
    }
}
