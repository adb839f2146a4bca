package app.task;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.QQFolderActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Deletes the QQ files selected in edit mode; then the selection is emptied, edit mode left and the
 * list reloaded (DelayedRunnable kind 27).
 */
public final class DeleteSelectedTask implements RxUtil.Callback<Boolean> {
    public final QQFolderActivity activity;

    public DeleteSelectedTask(QQFolderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        // Iterates over a copy, so clearing the selection in accept cannot clash with the loop.
        List<String> paths = new ArrayList<>(QQFolderActivity.callGetListBean(activity));
        for (String path : paths) {
            // A file that fails to delete is passed over, and the task still emits true.
            FileUtils.delete(path);
        }
        emitter.onNext(true);
    }

    @Override
    public void accept(Boolean done) {
        // The selection is emptied before the reload, which runs one second later as kind 27.
        QQFolderActivity.callGetListBean(activity).clear();
        new Handler().postDelayed(new DelayedRunnable(this, 27), 1000L);
    }
}
