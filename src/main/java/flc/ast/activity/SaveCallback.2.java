package flc.ast.activity;

import imaging.ImageUtil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.widget.Toast;

import data.app.task.SaveFileTask;

import flc.ast.databinding.ActivityGraffitiBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

/**
 * Flattens the paint layer onto the editor's full-size bitmap in the background and then saves the
 * result as a PNG.
 */
public class SaveCallback implements RxUtil.Callback<Bitmap> {
    public final GraffitiActivity activity;

    public SaveCallback(GraffitiActivity graffitiActivity) {
        activity = graffitiActivity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        Matrix imageViewMatrix = activity.mDataBinding.graffitiImage.getImageViewMatrix();

        // Draws onto a mutable ARGB_8888 copy, since a Canvas needs a mutable bitmap.
        Bitmap retBitmap = Bitmap.createBitmap(activity.mCurrentBitmap);
        Bitmap finalImg = retBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(finalImg);

        float[] matrixArr = new float[9];
        imageViewMatrix.getValues(matrixArr);
        // Only the translation and the x and y scale of the normalized view matrix are used, so
        // rotation and skew are dropped.
        core.numeric.app.matrix.MatrixHelper helper = new core.numeric.app.matrix.MatrixHelper(matrixArr).normalize();

        Matrix matrix = new Matrix();
        matrix.setValues(helper.toValues());

        float[] real = new float[9];
        matrix.getValues(real);
        // Offsets are truncated to whole pixels; for example, a translation of 12.7 becomes 12.
        int dx = (int) real[2];
        int dy = (int) real[5];
        float scX = real[0];
        float scY = real[4];

        canvas.save();
        canvas.translate(dx, dy);
        canvas.scale(scX, scY);
        // Without a paint layer the saved image is just the unmodified copy.
        if (activity.mDataBinding.mosaicPaintView.getPaintBit() != null) {
            canvas.drawBitmap(activity.mDataBinding.mosaicPaintView.getPaintBit(), 0, 0, null);
        }
        canvas.restore();
        emitter.onNext(finalImg);
    }

    @Override
    public void accept(Bitmap bitmap) {
        // The saved bitmap becomes the new base, so a second save draws on top of the first
        // result.
        if (bitmap != null) {
            activity.mCurrentBitmap = bitmap;
            File saveBitmapFile = ImageUtil.saveBitmap(bitmap, Bitmap.CompressFormat.PNG);
            new Thread(new SaveFileTask(this, saveBitmapFile)).start();
        }
        // Dismisses the dialog and shows the success toast even when no bitmap arrived.
        activity.alertDialog.dismiss();
        Toast.makeText(activity.mContext,"图片保存成功！",Toast.LENGTH_SHORT).show();
    }
}
