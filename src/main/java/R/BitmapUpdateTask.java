/*
 * Runnable that dispatches on mode: 1 passes a Runnable to DispatchQueue.a, 0 loads a new source
 * image into a MosaicPaintView, and every other value calls ProfileInstallerInitializer.a with a
 * Context. target and source are untyped and are cast per mode, so the caller must pair each mode
 * with matching objects or run throws ClassCastException.
 */
package R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.valtaza.imgedit.view.MosaicPaintView;

import stark.common.basic.utils.BitmapUtil;

public final class BitmapUpdateTask implements Runnable {
    public final int mode;
    public final Object target;
    public final Object source;

    public BitmapUpdateTask(int mode, Object target, Object source) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 1:
                DispatchQueue dispatchQueue = (DispatchQueue) this.target;
                Runnable runnable = (Runnable) this.source;
                DispatchQueue.a(dispatchQueue, runnable);
                return;
            default:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.source;
                ProfileInstallerInitializer.a(profileInstallerInitializer, context);
                return;
            case 0:
                MosaicPaintView mosaicPaintView = (MosaicPaintView) this.target;
                // Switching from a color brush to a bitmap brush sets sourceChanged and recycles
                // the old mosaic bitmap, so the check below rebuilds it.
                if (mosaicPaintView.brushSource == BrushSource.COLOR) {
                    mosaicPaintView.brushSource = BrushSource.BITMAP;
                    mosaicPaintView.sourceChanged = true;
                    BitmapUtil.recycle(mosaicPaintView.mosaicBitmap);
                }
                Bitmap mosaicBitmap = mosaicPaintView.mosaicBitmap;
                // Rebuilt whenever it is absent or recycled, which covers both the first load and
                // the recycle just above.
                if (mosaicBitmap == null || mosaicBitmap.isRecycled()) {
                    mosaicPaintView.mosaicBitmap = mosaicPaintView.createBitmap();
                }
                BitmapUtil.recycle(mosaicPaintView.paintBitmap);
                Bitmap bitmap = mosaicPaintView.paintBitmap = mosaicPaintView.createBitmap();
                mosaicPaintView.canvas.setBitmap(bitmap);
                BitmapUtil.recycle(mosaicPaintView.sourceBitmap);
                // The source is redrawn into a createBitmap-sized bitmap; a null source rect
                // stretches the whole image to fill the destination rect, so its aspect ratio is
                // not kept.
                Bitmap scaled = mosaicPaintView.createBitmap();
                Canvas canvas = new Canvas(scaled);
                RectF rectF = new RectF(0.0f, 0.0f, scaled.getWidth(), scaled.getHeight());
                canvas.drawBitmap((Bitmap) this.source, null, rectF, null);
                mosaicPaintView.sourceBitmap = scaled;
                // Requests a redraw once all three bitmaps have been swapped.
                mosaicPaintView.invalidate();
        }
    }

}
