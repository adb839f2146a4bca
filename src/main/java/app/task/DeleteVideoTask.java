/*
 * Deletes the video in one row of VideoActivity's adapter. getUriByPath maps the row's path to a
 * content Uri, and the content resolver deletes it. An empty string is emitted only to reach
 * accept, which ignores it and posts DelayedRunnable code 29 one second later.
 */
package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;
import flc.ast.activity.VideoActivity;
import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Deletes one video through its content URI in the background, then reloads the list.
 */
public final class DeleteVideoTask implements RxUtil.Callback {
    public final VideoActivity activity;
    public final int position;

    public DeleteVideoTask(VideoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        activity.mContext.getContentResolver().delete(VideoActivity.getUriByPath(activity,
                VideoActivity.getVideoAdapter(activity).getItem(this.position).getPath()), null, null);
        emitter.onNext("");
    }

    @Override
    public void accept(Object o) {
        // Any kind past 28 is this task's reload in DelayedRunnable.
        new Handler().postDelayed(new DelayedRunnable(this, 29), 1000L);
    }
}
