/*
 * Loads an image from a URI string with Glide and opens the crop screen with it. doBackground
 * blocks on Glide's future and emits the bitmap, which stays null if loading threw. accept shows a
 * read-failed toast for a null bitmap and otherwise starts the crop activity from the holder's
 * activity.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valtaza.imgocr.ImgOcrCropActivity;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class CropBitmapCallback implements RxUtil.Callback {
    public final ActivityHolder holder;
    public final String path;

    public CropBitmapCallback(ActivityHolder activityHolder, String path) {
        this.holder = activityHolder;
        this.path = path;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj1) {
        Bitmap bitmap = (Bitmap) obj1;
        if (bitmap == null) {
            ToastUtils.showShort(R.string.ocr_img_read_failed);
            return;
        }
        ImgOcrCropActivity.start(holder.activity, bitmap);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter emitter) {
        Bitmap bitmap = null;
        try {
            // get() blocks until decoding finishes, so this must run off the main thread; any
            // failure is only logged.
            bitmap = (Bitmap) Glide.with(holder.activity).asBitmap().load(Uri.parse(path)).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onNext(bitmap);
    }
}
