// Stand-in for the maker's image-edit module CropImageView (not served): a crop frame over an image,
// dragged to move it or by a corner to resize it, kept inside the image's bounds.
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    private static final float HANDLE = 40f;
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private float mRatio = -1f;
    private int mCorner = -1; // 0..3 = left-top, right-top, right-bottom, left-bottom; 4 = move
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(4f);
        mFramePaint.setColor(Color.WHITE);
        mShadePaint.setColor(0x99000000);
    }

    /** The image's bounds in view coordinates; the whole of it becomes the crop frame. */
    public void setCropRect(RectF imageRect) {
        setRatioCropRect(imageRect, -1f);
    }

    /** As setCropRect, with the frame held at width / height = ratio (the largest centred one). */
    public void setRatioCropRect(RectF imageRect, float ratio) {
        mImageRect.set(imageRect);
        mRatio = ratio;
        mCropRect.set(imageRect);
        if (ratio > 0) {
            float w = Math.min(imageRect.width(), imageRect.height() * ratio);
            float h = w / ratio;
            mCropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                    imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        }
        invalidate();
    }

    /** A copy of the crop frame in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mShadePaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                        {mCropRect.right, mCropRect.bottom}, {mCropRect.left, mCropRect.bottom}};
                mCorner = mCropRect.contains(x, y) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(corners[i][0] - x) < HANDLE && Math.abs(corners[i][1] - y) < HANDLE) {
                        mCorner = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX, dy = y - mLastY;
                RectF r = new RectF(mCropRect);
                if (mCorner == 4) {
                    dx = Math.max(mImageRect.left - r.left, Math.min(mImageRect.right - r.right, dx));
                    dy = Math.max(mImageRect.top - r.top, Math.min(mImageRect.bottom - r.bottom, dy));
                    r.offset(dx, dy);
                } else if (mCorner >= 0) {
                    if (mRatio > 0) {
                        dy = (mCorner == 0 || mCorner == 2 ? dx : -dx) / mRatio;
                    }
                    if (mCorner == 0 || mCorner == 3) r.left += dx; else r.right += dx;
                    if (mCorner == 0 || mCorner == 1) r.top += dy; else r.bottom += dy;
                }
                if (r.width() >= HANDLE && r.height() >= HANDLE && mImageRect.contains(r)) {
                    mCropRect.set(r);
                    invalidate();
                }
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return mCorner >= 0;
    }
}
