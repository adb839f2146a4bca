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
        FIT_TO_SCREEN
    }

    protected final Matrix mSuppMatrix = new Matrix();

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** The one display type fits the bitmap to the view; setting it drops the user's zoom. */
    public void setDisplayType(DisplayType type) {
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
