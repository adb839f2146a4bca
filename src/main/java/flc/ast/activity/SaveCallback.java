/*
 * The constructor used decides which activity field is set, and the other stays null. Both
 * accept(Object) and doBackground test filterActivity to choose a path. The emitted value is a
 * File on the filter path and a Bitmap on the graffiti path, and accept(Object) casts to match, so
 * the two tests must stay in step. Both paths read and write the activities' public fields
 * directly.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.Toast;

import app.main.task.SaveFileRunnable;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import lib.image.edit.util.MatrixHelper;

import stark.common.basic.utils.RxUtil;

/**
 * Runs the save work of two screens. For FilterActivity, doBackground picks the filtered image when
 * one exists, otherwise the original; accept hands the resulting file to the save runnable on a new
 * thread. For GraffitiActivity, it flattens the paint layer onto the editor's full-size bitmap in
 * the background and then saves the result as a PNG.
 */
public class SaveCallback implements RxUtil.Callback<Object> {

    public final FilterActivity filterActivity;
    public final GraffitiActivity activity;

    public SaveCallback(FilterActivity filterActivity) {
        this.filterActivity = filterActivity;
        this.activity = null;
    }

    public SaveCallback(GraffitiActivity graffitiActivity) {
        activity = graffitiActivity;
        this.filterActivity = null;
    }

    @Override
    public void accept(Object result) {
        if (filterActivity != null) {
            accept((File) result);
        } else {
            accept((Bitmap) result);
        }
    }

    @Override
    public void doBackground(ObservableEmitter<Object> emitter) {
        if (filterActivity != null) {
            doBackgroundFilter(emitter);
        } else {
            doBackgroundGraffiti(emitter);
        }
    }

    public void accept(File file) {
        new Thread(new SaveFileRunnable(this, file)).start();
    }

    public void doBackgroundFilter(ObservableEmitter emitter) {
        // The file written to the album is what accept(File) receives.
        emitter.onNext(ImageUtils.save2Album(filterActivity.mFilterBitmap == null ? filterActivity.mCurrentBitmap : filterActivity.mFilterBitmap
                , Bitmap.CompressFormat.PNG));
    }

    public void doBackgroundGraffiti(ObservableEmitter emitter) {
        Matrix imageViewMatrix = activity.mDataBinding.graffitiImage.getImageViewMatrix();

        Bitmap retBitmap = Bitmap.createBitmap(activity.mCurrentBitmap);
        // Paint is drawn onto a mutable ARGB_8888 copy of the editor's bitmap.
        Bitmap finalImg = retBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(finalImg);

        float[] matrixArr = new float[9];
        imageViewMatrix.getValues(matrixArr);
        MatrixHelper helper = new MatrixHelper(matrixArr).compute();

        Matrix matrix = new Matrix();
        matrix.setValues(helper.getValues());

        float[] real = new float[9];
        matrix.getValues(real);
        // Indices 2 and 5 hold the x and y translation of a 3x3 Matrix, and indices 0 and 4 hold
        // the x and y scale. Translation is cut to whole pixels, so 12.7 becomes 12.
        int dx = (int) real[2];
        int dy = (int) real[5];
        float scX = real[0];
        float scY = real[4];

        // save and restore keep this translate and scale from outliving the drawing. With no paint
        // bitmap, the copy is emitted unchanged.
        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scX, scY);
        if (activity.mDataBinding.mosaicPaintView.getPaintBit() != null) {
            canvas.drawBitmap(activity.mDataBinding.mosaicPaintView.getPaintBit(), 0, 0, null);
        }
        canvas.restore();
        emitter.onNext(finalImg);
    }

    public void accept(Bitmap bitmap) {
        if (bitmap != null) {
            // Later saves from the editor start from this flattened image.
            activity.mCurrentBitmap = bitmap;
            File saveBitmapFile = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            // SaveFileRunnable receives this callback and the album file, and runs on its own
            // thread.
            new Thread(new SaveFileRunnable(this, saveBitmapFile)).start();
        }
        activity.alertDialog.dismiss();
        Toast.makeText(activity.mContext,"图片保存成功！",Toast.LENGTH_SHORT).show();
    }
}
