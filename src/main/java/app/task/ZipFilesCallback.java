/*
 * Zips every path in the static CompressSetActivity.sCompressFileList into the file named by
 * getZipDir, in the background. It emits whether that worked. accept then shows a success or
 * failure toast, sets a result and closes the screen.
 */
package app.task;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;

import flc.ast.R;
import flc.ast.activity.CompressSetActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;

import stark.common.basic.utils.RxUtil;

public final class ZipFilesCallback implements RxUtil.Callback {
    public final CompressSetActivity activity;

    public ZipFilesCallback(CompressSetActivity compressSetActivity) {
        this.activity = compressSetActivity;
    }

    @Override
    public final void accept(Object obj) {
        final Boolean bool = (Boolean) obj;
        final CompressSetActivity compressSetActivity = this.activity;
        compressSetActivity.dismissDialog();
        if (bool.booleanValue()) {
            ToastUtils.showShort(R.string.zip_succeeded);
        } else {
            ToastUtils.showShort(R.string.zip_failed);
        }
        // RESULT_OK is set after either toast, so the caller gets OK on both paths.
        compressSetActivity.setResult(Activity.RESULT_OK);
        compressSetActivity.onBackPressed();
    }
    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        boolean zipFiles;
        try {
            zipFiles = ZipUtils.zipFiles(CompressSetActivity.sCompressFileList, CompressSetActivity.getZipDir(activity));
        } catch (IOException e) {
            e.printStackTrace();
            zipFiles = false;
        }
        observableEmitter.onNext(zipFiles);
    }
}
