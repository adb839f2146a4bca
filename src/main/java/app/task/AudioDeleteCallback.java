/*
 * Deletes one audio entry, chosen by its adapter position, through the content resolver in the
 * background. Once that finishes, it posts a DelayedRunnable with this callback and code 14, to
 * run one second later.
 */
package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.AudioActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AudioDeleteCallback implements RxUtil.Callback {
    public final AudioActivity activity;
    public final int position;

    public AudioDeleteCallback(AudioActivity audioActivity, int i) {
        this.activity = audioActivity;
        this.position = i;
    }

    @Override
    public void accept(Object obj) {
        new Handler().postDelayed(new DelayedRunnable(this, 14), 1000);
    }

    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        final AudioActivity audioActivity = this.activity;
        // The path is looked up from the adapter when the task runs, not when the callback is
        // built, so position must still point at the intended row.
        audioActivity.mContext.getContentResolver().delete(AudioActivity.getUriFor(audioActivity, AudioActivity.getAudioAdapter(audioActivity).getItem(this.position).getPath()), null, null);
        observableEmitter.onNext("");
    }
}
