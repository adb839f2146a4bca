/*
 * Deletes every path in the video activity's list through the content resolver in the background.
 * It then posts ActionRunnable kind 1 one second later, which dismisses the dialog, clears the
 * selection and reloads.
 */
package app.task;

import android.os.Handler;

import flc.ast.activity.VideoActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class VideoDeleteCallback implements RxUtil.Callback {
    public final VideoActivity activity;

    public VideoDeleteCallback(VideoActivity videoActivity) {
        this.activity = videoActivity;
    }

    @Override
    public final void accept(final Object iterator) {
        new Handler().postDelayed(new ActionRunnable(this, 1), 1000);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        int i = 0;
        while (true) {
            final VideoActivity videoActivity = this.activity;
            // The size is checked again on each pass. When i reaches it, the completion signal is
            // emitted and the loop returns, so an empty list emits at once.
            if (i >= VideoActivity.getListBean(videoActivity).size()) {
                observableEmitter.onNext("");
                return;
            } else {
                videoActivity.mContext.getContentResolver().delete(VideoActivity.getUriByPath(videoActivity, (String) VideoActivity.getListBean(videoActivity).get(i)), null, null);
                i++;
            }
        }
    }
}
