/*
 * Renames the audio file in one row of AudioActivity's adapter and reports its new path.
 * doBackground keeps the row's extension, renames the file within its folder to newName plus that
 * extension, and emits the new full path. accept hands that path to AudioActivity.refreshMediaFor
 * and then posts DelayedRunnable code 13.
 */
package app.task;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.AudioActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

/**
 * Renames the audio file at position to newName with the original extension, then refreshes
 * media and reloads.
 */
public final class AudioRenameCallback implements RxUtil.Callback {
    public final AudioActivity audioActivity;
    public final String newName;

    public final int position;

    /**
     * Arguments in order: row position, the activity, then the new base name without extension.
     */
    public AudioRenameCallback(int i, AudioActivity audioActivity, String str) {
        this.audioActivity = audioActivity;
        this.position = i;
        this.newName = str;
    }
    /**
     * new Handler() binds to the calling thread's Looper, so accept must run on a thread that has
     * one.
     */
    @Override
    public void accept(Object obj) {
        final String str = (String) obj;
        final AudioActivity audioActivity = this.audioActivity;
        AudioActivity.refreshMediaFor(audioActivity, str);
        // The 2000 ms delay gives the media refresh time before the list is reloaded.
        new Handler().postDelayed(new DelayedRunnable(this, 13), 2000);
    }
    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        BaseQuickAdapter baseQuickAdapter = AudioActivity.getAudioAdapter(this.audioActivity);
        int i = this.position;

        // Extension includes the dot, e.g. "song.mp3" gives ".mp3"; a path without a dot throws
        // from substring.
        final String extension = ((AudioBean) baseQuickAdapter.getItem(i)).getPath()
                .substring(AudioActivity.getAudioAdapter(this.audioActivity).getItem(i).getPath().lastIndexOf("."));
        final String path = AudioActivity.getAudioAdapter(this.audioActivity).getItem(i).getPath();
        com.blankj.utilcode.util.FileUtils.rename(path, this.newName + extension);
        // The folder comes from the row's stored path, e.g. "/m/a.mp3" renamed to "b" emits
        // "/m/b.mp3".
        observableEmitter.onNext(com.blankj.utilcode.util.FileUtils.getDirName(AudioActivity.getAudioAdapter(this.audioActivity).getItem(i).getPath()) + this.newName + extension);
    }
}
