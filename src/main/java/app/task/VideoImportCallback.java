/*
 * Renames the video at an adapter position in the background, giving it targetDir as its new name
 * plus the file's own extension, and emits the new full path. On delivery it hands that path to
 * refreshMediaUtil. After two seconds it posts ActionRunnable kind 0, which dismisses the dialog
 * and reloads the list.
 */
package app.task;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.activity.VideoActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class VideoImportCallback implements RxUtil.Callback {
    public final VideoActivity activity;
    public final int position;
    /**
     * Despite its name, this value is passed to FileUtils.rename as the new file name, without the
     * extension.
     */
    public final String targetDir;

    public VideoImportCallback(int position, VideoActivity activity, String targetDir) {
        this.activity = activity;
        this.position = position;
        this.targetDir = targetDir;
    }

    @Override
    public final void accept(final Object obj) {
        final VideoActivity activity = this.activity;
        String str = (String) obj;
        VideoActivity.refreshMediaUtil(activity, str);
        // The two-second delay comes between the refresh call and ActionRunnable's dismiss and
        // reload.
        new Handler().postDelayed(new ActionRunnable(this, 0), 2000);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        VideoActivity videoActivity = this.activity;
        BaseQuickAdapter baseQuickAdapter = VideoActivity.getVideoAdapter(videoActivity);
        int position = this.position;
        // The extension runs from the last dot to the end, for example /a/b/clip.mp4 gives .mp4. A
        // path with no dot makes lastIndexOf return -1, and substring then throws.
        String extension = ((SelectMediaEntity) baseQuickAdapter.getItem(position)).getPath()
                .substring(VideoActivity.getVideoAdapter(videoActivity).getItem(position).getPath().lastIndexOf("."));
        String path = VideoActivity.getVideoAdapter(videoActivity).getItem(position).getPath();
        String str = this.targetDir;
        com.blankj.utilcode.util.FileUtils.rename(path, str + extension);
        // getDirName keeps the trailing separator, so /a/b/clip.mp4 with targetDir clip2 emits
        // /a/b/clip2.mp4.
        observableEmitter.onNext(com.blankj.utilcode.util.FileUtils.getDirName(VideoActivity.getVideoAdapter(videoActivity).getItem(position).getPath()) + str + extension);
    }
}
