/*
 * Fetches images off the main thread and shows the first one as the album thumbnail on the
 * take-picture screen. doBackground emits the list ImageFinder returns for the activity with
 * argument 1. accept ignores a null or empty list and otherwise loads the first entry's URI into
 * ivAlbum with Glide.
 */
package app.ocr;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.valtaza.imgocr.ImgOcrTakePicActivity;
import com.valtaza.imgocr.databinding.ActivityOcrTakePicBinding;
import com.valtaza.picselect.entity.SelectMediaEntity;

import app.ads.ImageFinder;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class TakePicLoadCallback implements RxUtil.Callback {
    public final ImgOcrTakePicActivity activity;

    public TakePicLoadCallback(ImgOcrTakePicActivity imgOcrTakePicActivity) {
        this.activity = imgOcrTakePicActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        List list = (List) obj;
        if (list == null || list.size() == 0) {
            return;
        }
        // Only index 0 is used, so a list of several images still shows just one thumbnail.
        String uri = ((SelectMediaEntity) list.get(0)).getUri();
        ImgOcrTakePicActivity activity = this.activity;
        Glide.with(activity).load(Uri.parse(uri)).into(((ActivityOcrTakePicBinding) activity.mDataBinding).ivAlbum);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(ImageFinder.getImagesFinder(this.activity, 1));
    }
}
