package flc.ast.activity;

import a.a_2;

import android.graphics.Bitmap;

import data.app.task.SaveFileRunnable2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

/**
 * Runs the save work for FilterActivity. doBackground picks the filtered image when one exists,
 * otherwise the original; accept hands the resulting file to SaveFileRunnable2 on a new thread.
 */
public class SaveCallback implements RxUtil.Callback<File> {

    public final FilterActivity filterActivity;

    public SaveCallback(FilterActivity filterActivity) {
        this.filterActivity = filterActivity;
    }

    @Override
    public void accept(File file) {
        new Thread(new SaveFileRunnable2(this, file)).start();
    }

    @Override
    public void doBackground(ObservableEmitter<File> emitter) {
        emitter.onNext(a_2.S(filterActivity.mFilterBitmap == null ? filterActivity.mCurrentBitmap : filterActivity.mFilterBitmap
                , Bitmap.CompressFormat.PNG));
    }
}
