/*
 * Renames the document in one row of DocActivity's file adapter and reports its new path.
 * doBackground takes the row's extension and renames the file in its own folder to newName plus
 * that extension. It emits the folder of the row's path joined with the new name. accept passes
 * that path to DocActivity.refreshMedia before posting the follow-up.
 */
package app.task;

import android.os.Handler;

import bean.FileItem;
import app.ads.ks.DelayedRunnable;

import flc.ast.activity.DocActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Callback for renaming the document at an adapter position to a new name; the background step
 * runs off the main thread and accept handles its result.
 */
public final class RenameDocTask implements RxUtil.Callback {
    public final int position;
    public final DocActivity activity;
    public final String newName;

    /**
     * Arguments in order: row position, the activity, then the new base name without extension.
     */
    public RenameDocTask(int position, DocActivity activity, String newName) {
        this.activity = activity;
        this.position = position;
        this.newName = newName;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        String tmpDir;
        // Suffix includes the dot, e.g. "a/report.docx" gives ".docx"; a path with no dot makes
        // lastIndexOf return -1 and substring throws.
        String fileSuffix = ((FileItem) DocActivity.getFileAdapter(activity).getItem(this.position)).path.substring(((FileItem) DocActivity.getFileAdapter(activity).getItem(this.position)).path.lastIndexOf("."));
        tmpDir = ((FileItem) DocActivity.getFileAdapter(activity).getItem(this.position)).path;
        // For example, "/d/report.docx" with newName "plan" becomes "/d/plan.docx", and that path
        // is emitted.
        com.blankj.utilcode.util.FileUtils.rename(tmpDir, newName + fileSuffix);
        // The position is read again here, so the adapter must not change while the task runs.
        emitter.onNext(com.blankj.utilcode.util.FileUtils.getDirName(((FileItem) DocActivity.getFileAdapter(activity).getItem(this.position)).path) + newName + fileSuffix);
    }

    @Override
    public void accept(Object o) {
        String path = (String) o;
        DocActivity.refreshMedia(activity, path);
        // Follow-up action code 19 runs two seconds later, after the media refresh has had time to
        // finish.
        new Handler().postDelayed(new DelayedRunnable(this, 19), 2000L);
    }
}
