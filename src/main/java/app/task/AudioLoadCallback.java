/*
 * Loads all audio with MediaLoader in the background. On delivery it shows either the list or a
 * no-data message, then closes the progress dialog after 500 ms.
 */
package app.task;

import android.view.View;

import flc.ast.R;
import flc.ast.activity.AudioActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;

public final class AudioLoadCallback implements RxUtil.Callback {
    public final AudioActivity activity;

    public AudioLoadCallback(AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public void accept(Object obj) {
        final AudioActivity audioActivity = this.activity;
        final List list = (List) obj;
        // A null or empty result lands here, and the adapter still receives it, so rows from an
        // earlier load are replaced rather than kept.
        if (list == null || list.size() == 0) {
            audioActivity.mDataBinding.rvAudio.setVisibility(View.GONE);
            audioActivity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            audioActivity.mDataBinding.tvNoData.setText(R.string.no_data);
            // The adapter is null-checked on both paths, so when it is missing only the data
            // update is skipped.
            if (AudioActivity.getAudioAdapter(audioActivity) != null) {
                AudioActivity.getAudioAdapter(audioActivity).setNewInstance(list);
            }
            // dismissDialog(500L) is called on both paths, so the dialog closes whether or not any
            // audio was found.
            audioActivity.dismissDialog(500L);
            return;
        }
        audioActivity.mDataBinding.rvAudio.setVisibility(View.VISIBLE);
        audioActivity.mDataBinding.tvNoData.setVisibility(View.GONE);
        if (AudioActivity.getAudioAdapter(audioActivity) != null) {
            AudioActivity.getAudioAdapter(audioActivity).setNewInstance(list);
        }
        audioActivity.dismissDialog(500L);
    }

    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(MediaLoader.loadAudio());
    }
}
