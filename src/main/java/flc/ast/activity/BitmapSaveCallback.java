/*
 * Flattens the stickers placed on a StickerActivity's sticker view into a copy of its current
 * bitmap, then shows and saves the result. doBackground builds the flattened bitmap and emits it,
 * and accept receives it. accept swaps it into the activity, resets the zoom view, clears the
 * stickers, saves a PNG to the album and passes the file to a SaveFileRunnable on a new thread.
 * The class reads and writes the activity's public fields directly, so it holds a reference to
 * that activity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import R.StickerItem;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import app.main.task.SaveFileRunnable;

import flc.ast.databinding.ActivityStickerBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.LinkedHashMap;

import lib.image.edit.util.MatrixHelper;

import stark.common.basic.utils.RxUtil;

public class BitmapSaveCallback implements RxUtil.Callback<Bitmap> {

    public final StickerActivity activity;

    public BitmapSaveCallback(StickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<Bitmap> emitter) {
        Matrix afterMatrix = activity.mDataBinding.ivImage.getImageViewMatrix();
        // Canvas needs a mutable bitmap, so drawing goes into this ARGB_8888 copy and
        // mCurrentBitmap stays unchanged until accept replaces it.
        Bitmap bitmapTemp = Bitmap.createBitmap(activity.mCurrentBitmap).copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmapTemp);
        float[] matrix = new float[9];
        afterMatrix.getValues(matrix);
        // The view matrix is turned into mm, which is appended to every sticker's own matrix
        // below.
        MatrixHelper helper = new MatrixHelper(matrix).compute();
        Matrix mm = new Matrix();
        mm.setValues(helper.getValues());

        // Map each sticker from view coordinates onto the bitmap and draw it
        LinkedHashMap<Integer, StickerItem> bank = activity.mDataBinding.stickerView.getBank();
        // LinkedHashMap iterates in insertion order, so stickers added later are drawn over
        // earlier ones.
        for (Integer layerId : bank.keySet()) {
            StickerItem item = bank.get(layerId);
            // postConcat changes the sticker's matrix in place; accept clears the bank afterwards,
            // so these altered matrices are not drawn again on screen.
            item.matrix.postConcat(mm);
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        emitter.onNext(bitmapTemp);
    }

    @Override
    public void accept(Bitmap bitmap) {
        if (bitmap != null) {
            activity.mCurrentBitmap = bitmap;
            activity.mDataBinding.ivImage.setImageBitmap(activity.mCurrentBitmap);
            activity.mDataBinding.ivImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
            // The stickers are now part of the bitmap, so they are removed to avoid drawing them a
            // second time over it.
            activity.mDataBinding.stickerView.getBank().clear();
            activity.mDataBinding.stickerView.invalidate();
            File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            new Thread(new SaveFileRunnable(this, file)).start();
        }
    }
}
