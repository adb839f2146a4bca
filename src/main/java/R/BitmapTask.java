/*
 * Runnable that performs one of two deferred actions chosen by mode. Mode 0 retargets a
 * MosaicPaintView's canvas. Any other mode passes the stored flag to
 * StkMinorProtector.applyResult.
 */
package R;

import android.graphics.Bitmap;

import com.valtaza.imgedit.view.MosaicPaintView;

import stark.common.basic.minor.StkMinorProtector;
import stark.common.basic.utils.BitmapUtil;

public final class BitmapTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;

    public BitmapTask(boolean bl, Object object, int mode) {
        this.mode = mode;
        this.target = object;
        this.flag = bl;
    }


    @Override
    public final void run() {
        boolean bl = this.flag;
        Object object = this.target;
        switch (this.mode) {
            case 0:
                {
                    MosaicPaintView view = (MosaicPaintView) object;
                    // True points the shared canvas back at the existing mosaicBitmap; false
                    // starts a fresh, empty paint layer.
                    if (bl) {
                        int size = MosaicPaintView.defaultSize;
                        view.canvas.setBitmap(view.mosaicBitmap);
                    } else {
                        // The old paint bitmap is recycled before it is replaced, and the canvas
                        // moves to the new one right away, so no later draw targets recycled
                        // pixels.
                        BitmapUtil.recycle(view.paintBitmap);
                        Bitmap bitmap = view.paintBitmap = view.createBitmap();
                        view.canvas.setBitmap(bitmap);
                    }
                    return;
                }
            default:
                StkMinorProtector protector = (StkMinorProtector)object;
                StkMinorProtector.applyResult(protector,bl);
                return;
        }
    }
}
