/*
 * Runnable that dispatches one deferred call by mode. The single stored target is cast to the type
 * that mode expects. The calls dispose subscriptions, run popup, lifecycle, OCR and load-more
 * callbacks, or redraw a MosaicPaintView layer. A mode paired with the wrong target fails with
 * ClassCastException when run.
 */
package R;

import android.graphics.Bitmap;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgocr.ImgOcrCropActivity;
import com.valtaza.imgocr.ImgOcrRetFragment;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object target;

    public DispatchTask(Object object, int mode) {
        this.mode = mode;
        this.target = object;
    }
    /**
     * The boolean is ignored; this constructor always selects mode 6, which calls execute on the
     * action.
     */
    public DispatchTask(flc.ast.DeferredAction object, boolean bl) {
        this.mode = 6;
        this.target = object;
    }

    @Override
    public final void run() {
        Object object = this.target;
        switch (this.mode) {
            case 7:
                ((Disposable)object).dispose();
                return;
            case 6:
                flc.ast.DeferredAction action = (flc.ast.DeferredAction)object;
                action.execute();
                return;
            case 5:
                Runnable runnable = (Runnable)object;
                XPopupUtils.a(runnable);
                return;
            case 4:
                InputConfirmPopupView popupView = (InputConfirmPopupView)object;
                InputConfirmPopupView.a((InputConfirmPopupView)popupView);
                return;
            case 3:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner)object;
                ProcessLifecycleOwner.a((ProcessLifecycleOwner)owner);
                return;
            case 2:
                ImgOcrRetFragment fragment = (ImgOcrRetFragment)object;
                ImgOcrRetFragment.runResultTask((ImgOcrRetFragment)fragment);
                return;
            case 1:
                ImgOcrCropActivity activity = (ImgOcrCropActivity)object;
                ImgOcrCropActivity.runCropTask((ImgOcrCropActivity)activity);
                return;
            case 8:
                BaseLoadMoreModule module = (BaseLoadMoreModule)object;
                BaseLoadMoreModule.a((BaseLoadMoreModule)module);
                return;
            // Any mode not listed, such as 9 or a negative value, falls through to onDispose on a
            // MainThreadDisposable.
            default:
                MainThreadDisposable disposable = (MainThreadDisposable)object;
                disposable.onDispose();
                return;
            case 0:
                MosaicPaintView view = (MosaicPaintView)object;
                int size = MosaicPaintView.defaultSize;
                // The shared canvas is left pointing at layerBitmap after this task, so later
                // draws through it land on the layer.
                view.canvas.setBitmap(view.layerBitmap);
                view.canvas.drawARGB(0, 0, 0, 0);
                Bitmap bitmap = view.mosaicBitmap;
                // Copies the mosaic onto the layer at the origin, skipped when it is null or
                // recycled, since drawing a recycled bitmap throws.
                if (bitmap != null && !bitmap.isRecycled()) {
                    view.canvas.drawBitmap(view.mosaicBitmap, 0.0f, 0.0f, null);
                }
        }
    }

}
