/*
 * Deletes the file at one row of QQFolderActivity's file adapter directly on storage with
 * FileUtils.delete, not through the content resolver as the other delete tasks do, and emits
 * whether it succeeded.
 */
package app.task;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.QQFolderActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes the QQ file at the row position, then reloads the list (DelayedRunnable kind 26).
 */
public final class DeleteQQFileTask implements RxUtil.Callback<Boolean> {
    public final QQFolderActivity activity;
    public final int position;

    public DeleteQQFileTask(QQFolderActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        emitter.onNext(FileUtils.delete(QQFolderActivity.callGetFileAdapter(activity).getItem(position).path));
    }

    @Override
    public void accept(Boolean deleted) {
        // The success flag is not read, so the follow-up is posted either way.
        new Handler().postDelayed(new DelayedRunnable(this, 26), 1000L);
    }
}
