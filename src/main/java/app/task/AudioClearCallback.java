/*
 * Deletes every path in the audio activity's list through the content resolver in the background.
 * When the completion signal arrives, it posts a DelayedRunnable built with this callback and code
 * 15, to run one second later.
 */
package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.AudioActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AudioClearCallback implements RxUtil.Callback {
    public final AudioActivity activity;

    public AudioClearCallback(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public void accept(Object obj) {
        new Handler().postDelayed(new DelayedRunnable(this, 15), 1000);
    }

    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        // size() is read again on each pass, and each path is mapped to a content URI by getUriFor
        // before it is deleted.
        for (int i = 0; i < AudioActivity.getListBean(this.activity).size(); i++) {
            final AudioActivity audioActivity = this.activity;
            audioActivity.mContext.getContentResolver().delete(AudioActivity.getUriFor(audioActivity, (String) AudioActivity.getListBean(audioActivity).get(i)), null, null);
        }
        // The empty string only marks completion; accept never reads the value.
        observableEmitter.onNext("");
    }
}
