/*
 * Renames the picture in one row of PictureActivity's adapter and reports its new path.
 * doBackground takes the row's extension and renames the file in its own folder to newName plus
 * that extension. It emits the folder of the row's path joined with the new name. accept passes
 * that path to PictureActivity.refreshData2 before posting the follow-up.
 */
package app.task;

import android.os.Handler;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.PictureActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Callback for renaming the picture at an adapter position to a new name, then refreshing the
 * data.
 */
public final class RenamePictureTask implements RxUtil.Callback {
    public final int position;
    public final PictureActivity activity;
    public final String newName;

    /**
     * Arguments in order: row position, the activity, then the new base name without extension.
     */
    public RenamePictureTask(int position, PictureActivity activity, String newName) {
        this.activity = activity;
        this.position = position;
        this.newName = newName;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        String tmpDir;
        // Suffix includes the dot, e.g. ".jpg"; a path without a dot makes substring throw.
        String fileSuffix = PictureActivity.getPicAdapter(activity).getItem(this.position).getPath().substring(PictureActivity.getPicAdapter(activity).getItem(this.position).getPath().lastIndexOf("."));
        tmpDir = PictureActivity.getPicAdapter(activity).getItem(this.position).getPath();
        // For example, "/p/img.jpg" with newName "cat" becomes "/p/cat.jpg", and that path is
        // emitted.
        com.blankj.utilcode.util.FileUtils.rename(tmpDir, newName + fileSuffix);
        // The position is read again here, so the adapter must stay unchanged during the rename.
        emitter.onNext(com.blankj.utilcode.util.FileUtils.getDirName(PictureActivity.getPicAdapter(activity).getItem(this.position).getPath()) + newName + fileSuffix);
    }

    @Override
    public void accept(Object o) {
        String path = (String) o;
        PictureActivity.refreshData2(activity, path);
        // Follow-up action code 23 runs two seconds later, after the data refresh.
        new Handler().postDelayed(new DelayedRunnable(this, 23), 2000L);
    }
}
