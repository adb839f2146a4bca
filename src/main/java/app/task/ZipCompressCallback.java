/*
 * Zips the file at the static CompressSetActivity.sCompressFilePath into the file named by
 * getZipDir, in the background. Any failure is emitted as false. accept dismisses the dialog,
 * shows a toast, sets RESULT_OK only on success and closes the screen.
 */
package app.task;

import android.app.Activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;

import flc.ast.R;
import flc.ast.activity.CompressSetActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;

import stark.common.basic.utils.RxUtil;

public final class ZipCompressCallback implements RxUtil.Callback {
    public final CompressSetActivity activity;

    public ZipCompressCallback(CompressSetActivity compressSetActivity) {
        this.activity = compressSetActivity;
    }

    @Override
    public final void accept(Object obj) {
        final Boolean success = (Boolean) obj;
        final CompressSetActivity compressSetActivity = this.activity;
        compressSetActivity.dismissDialog();
        if (success.booleanValue()) {
            ToastUtils.showShort(R.string.zip_succeeded);
            compressSetActivity.setResult(Activity.RESULT_OK);
        } else {
            ToastUtils.showShort(R.string.zip_failed);
        }
        compressSetActivity.onBackPressed();
    }
    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        boolean bool;
        try {
            File srcDir = FileUtils.getFileByPath(CompressSetActivity.sCompressFilePath);
            // Both paths go through FileUtils.getFileByPath, which gives null for a blank path.
            File zipDirFile = FileUtils.getFileByPath(CompressSetActivity.getZipDir(activity));
            // A missing source or target becomes false before ZipUtils is called, so accept still
            // receives a Boolean.
            if (srcDir == null || zipDirFile == null) {
                bool = false;
            } else {
                bool = ZipUtils.zipFile(srcDir, zipDirFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
            bool = false;
        }
        observableEmitter.onNext(bool);
    }
}
