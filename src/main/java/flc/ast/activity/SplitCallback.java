/*
 * Turns the framed part of the nine-grid preview into nine saved images. doBackground maps the
 * crop frame from view coordinates to pixels of the full-size image through a matrix derived from
 * the image view's matrix, crops that image and emits it. accept cuts the crop into a
 * three-by-three grid, stores it on the activity and saves each piece to the album. It then starts
 * a SaveFileRunnable per piece and closes the dialog.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.Toast;

import app.main.task.SaveFileRunnable;
import data.app.bean.PictureSplit;

import flc.ast.databinding.ActivityNineGridBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class SplitCallback implements RxUtil.Callback<Bitmap> {
    public final NineGridActivity activity;

    public SplitCallback(NineGridActivity nineGridActivity) {
        activity = nineGridActivity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        // The frame is in view coordinates. The view matrix goes through MatrixHelper.compute and
        // mapRect maps the frame in place, giving the region to crop from the full image.
        RectF cropRectF = activity.mDataBinding.graffitiContainer.getCropRect();
        Matrix matrix = activity.mDataBinding.graffitiImage.getImageViewMatrix();
        float[] matrixArr = new float[9];
        matrix.getValues(matrixArr);
        lib.image.edit.util.MatrixHelper helper = new lib.image.edit.util.MatrixHelper(matrixArr).compute();
        Matrix realMatrix = new Matrix();
        realMatrix.setValues(helper.getValues());
        realMatrix.mapRect(cropRectF);
        // The rect is cut down to whole pixels. It must lie inside the full-size bitmap, or
        // Bitmap.createBitmap throws IllegalArgumentException.
        Bitmap currentBitmap = Bitmap.createBitmap(ImageUtils.getBitmap(NineGridActivity.ninePath), (int) cropRectF.left, (int) cropRectF.top, (int) cropRectF.width(), (int) cropRectF.height());
        emitter.onNext(currentBitmap);
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap != null) {
            NineGridActivity nineGridActivity = activity;
            int NUM = 3;
            List<PictureSplit> pictureSplitList = new ArrayList<>(NUM * NUM);
            // Integer division drops leftover pixels: a 1000-pixel-wide crop gives 333-pixel
            // columns covering 0 to 998, so the last column of pixels is lost.
            int pieceWidth = bitmap.getWidth() / NUM;
            int pieceHeight = bitmap.getHeight() / NUM;
            for (int i = 0; i < NUM; ++i) {
                for (int j = 0; j < NUM; ++j) {
                    PictureSplit pictureSplit = new PictureSplit();
                    // Indices run row by row: row 1, column 2 gives 1 * 3 + 2 = 5.
                    pictureSplit.index = i * NUM + j;
                    pictureSplit.bitmap = Bitmap.createBitmap(bitmap, j * pieceWidth, i * pieceHeight, pieceWidth, pieceHeight);
                    pictureSplitList.add(pictureSplit);
                }
            }
            nineGridActivity.pictureSplitList = pictureSplitList;
            for (PictureSplit split : activity.pictureSplitList) {
                // Each piece is written to the album on the current thread, then a
                // SaveFileRunnable thread is given the callback and the saved file.
                final File saveBitmapFile = ImageUtils.save2Album(split.bitmap, Bitmap.CompressFormat.PNG);
                new Thread(new SaveFileRunnable(this, saveBitmapFile)).start();
            }
            // The dialog closes and success is shown right after the threads start, without
            // waiting for them to finish.
            activity.alertDialog.dismiss();
            Toast.makeText(activity.mContext,"图片保存成功！",Toast.LENGTH_SHORT).show();
        }
    }
}
