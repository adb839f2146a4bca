/*
 * Unzips the archive at DecompressSetActivity.sCompressPath into a DecompressFolder under the
 * external-first files path, in the background. It emits a Boolean, which accept turns into a
 * toast, a result code and closing the screen.
 */
package app.task;

import android.app.Activity;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;

import flc.ast.R;
import flc.ast.activity.DecompressSetActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class DecompressCallback implements RxUtil.Callback {
    public final DecompressSetActivity activity;

    public DecompressCallback(DecompressSetActivity decompressSetActivity) {
        this.activity = decompressSetActivity;
    }

    @Override
    public void accept(Object obj) {
        final DecompressSetActivity decompressSetActivity = this.activity;
        final Boolean bool = (Boolean) obj;
        decompressSetActivity.dismissDialog();
        if (bool.booleanValue()) {
            ToastUtils.showShort(R.string.unzip_succeeded);
            // RESULT_OK is set only on success, so the caller can tell a failed unzip apart from a
            // good one.
            decompressSetActivity.setResult(Activity.RESULT_OK);
        } else {
            ToastUtils.showShort(R.string.unzip_failed);
        }
        // The screen closes on both paths, after the result code has been set.
        decompressSetActivity.onBackPressed();
    }
    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        // Every archive unpacks into this same folder, built as the files path plus
        // "/DecompressFolder".
        final String str = PathUtils.getFilesPathExternalFirst() + "/DecompressFolder";
        Boolean bool = true;
        try {
            List<File> files = ZipUtils.unzipFile(DecompressSetActivity.sCompressPath, str);
            // A null or empty list of extracted files counts as failure, so an archive with no
            // entries reports that the unzip failed.
            if (files == null || files.size() == 0) {
                bool = false;
            }
            // The source goes only after a successful unzip, and only when its deletion was chosen.
            if (bool) {
                DecompressSetActivity.deleteSourceIfChosen(activity);
            }
            observableEmitter.onNext(bool);
        } catch (IOException e) {
            e.printStackTrace();
            observableEmitter.onNext(false);
        }
    }
}
