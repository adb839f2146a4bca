/*
 * Runs with RxUtil: doBackground renames the file and emits the result, then accept schedules the
 * reload on a Handler one second later.
 */
package app.task;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.QQFolderActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Renames the QQ file at the row position to the new name, keeping its extension, then reloads the
 * list (DelayedRunnable kind 25).
 */
public final class RenameTask implements RxUtil.Callback<Boolean> {
    public final int position;
    public final QQFolderActivity activity;
    public final String newName;

    public RenameTask(int position, QQFolderActivity activity, String newName) {
        this.position = position;
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        String path = QQFolderActivity.callGetFileAdapter(activity).getItem(position).path;
        String ext = FileUtils.getFileExtension(path);
        // The extension is added back only if the old path had one; for example, a.txt renamed to
        // "b" becomes b.txt, and an extensionless file keeps the bare name.
        emitter.onNext(FileUtils.rename(path, ext.isEmpty() ? newName : newName + "." + ext));
    }

    @Override
    public void accept(Boolean renamed) {
        // The rename result is ignored, so the list reloads whether or not it succeeded.
        new Handler().postDelayed(new DelayedRunnable(this, 25), 1000L);
    }
}
