/*
 * Crops the image at TailorActivity.tailorPath to the rectangle drawn on the crop panel and saves
 * the result as a PNG in the album. doBackground maps the panel rectangle through a matrix built
 * from the image view's display matrix and cuts that region from a freshly decoded bitmap. accept
 * saves the emitted bitmap and starts SaveFileRunnable on a new thread. It then dismisses the
 * activity's dialog, so that dialog must exist before this callback starts.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.main.task.SaveFileRunnable;

import flc.ast.databinding.ActivityTailorBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import lib.image.edit.util.MatrixHelper;

import stark.common.basic.utils.RxUtil;

public class CropCallback implements RxUtil.Callback<Bitmap> {

    public final TailorActivity activity;

    public CropCallback(TailorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        RectF cropRect = activity.mDataBinding.cropPanel.getCropRect();
        Matrix m = activity.mDataBinding.ivImage.getImageViewMatrix();
        float[] data = new float[9];
        m.getValues(data);
        MatrixHelper matrixHelper = new MatrixHelper(data).compute();
        Matrix o = new Matrix();
        o.setValues(matrixHelper.getValues());
        // mapRect rewrites cropRect in place, so the same rectangle then holds the coordinates
        // used for cropping.
        o.mapRect(cropRect);
        Bitmap bmp = ImageUtils.getBitmap(TailorActivity.tailorPath);
        // The int casts truncate, e.g. left 12.8 and width 300.6 become x 12 and width 300.
        Bitmap tmp = Bitmap.createBitmap(
                bmp,
                (int) cropRect.left,
                (int) cropRect.top,
                (int) (cropRect.width()),
                (int) (cropRect.height())
        );
        emitter.onNext(tmp);
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap != null) {
            File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            new Thread(new SaveFileRunnable(this, file)).start();
        }
        // The dialog is dismissed whether or not a bitmap arrived.
        activity.alertDialog.dismiss();
    }
}
