// Stand-in for the maker's image-edit module ImageViewTouchBase (not served): an image view that
// shows its bitmap through a matrix (fitted to the view, then the user's zoom).
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageViewTouchBase extends AppCompatImageView {
    public enum DisplayType {
        /** The bitmap scaled (up or down) to fit the view, centred. */
        FIT_TO_SCREEN,
        /** The bitmap at its own size when it fits, else scaled down to fit, centred. */
        FIT_IF_BIGGER
    }

    protected final Matrix mSuppMatrix = new Matrix();
    private DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        mSuppMatrix.reset();
        updateMatrix();
    }

    /** The matrix that takes bitmap pixels to view coordinates. */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix();
        Drawable d = getDrawable();
        if (d != null && getWidth() > 0 && getHeight() > 0) {
            float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
            float scale = Math.min(getWidth() / w, getHeight() / h);
            if (mDisplayType == DisplayType.FIT_IF_BIGGER) {
                scale = Math.min(scale, 1f);
            }
            m.setRectToRect(new RectF(0, 0, w, h), new RectF(0, 0, w * scale, h * scale), Matrix.ScaleToFit.FILL);
            m.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        }
        m.postConcat(mSuppMatrix);
        return m;
    }

    protected void updateMatrix() {
        setImageMatrix(getImageViewMatrix());
        invalidate();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mSuppMatrix != null) { // null while the super constructor sets android:src
            mSuppMatrix.reset();
            updateMatrix();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateMatrix();
    }
}
