// Stand-in for the maker's image-edit module StickerView (not served): stickers (R/StickerItem) drawn
// over an image; dragging a sticker moves it, dragging its lower-right handle scales it, tapping its
// upper-left handle removes it.
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

import R.StickerItem;

public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> mBank = new LinkedHashMap<>();
    private int mNextId;
    private StickerItem mCurrent;
    private boolean mScaling;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a sticker of the bitmap at the centre of the view. */
    public void a(Bitmap bitmap) {
        StickerItem item = new StickerItem(getContext(), Color.WHITE, null, null,
                getResources().getDisplayMetrics().density);
        item.setup(bitmap, this);
        mBank.put(++mNextId, item);
        mCurrent = item;
        invalidate();
    }

    /** The stickers by layer id, in the order they were added. */
    public LinkedHashMap<Integer, StickerItem> getBank() {
        return mBank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (StickerItem item : mBank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
            if (item == mCurrent) {
                canvas.drawRect(item.bounds, item.paint);
                canvas.drawBitmap(StickerItem.closeIcon, null, item.startHandle, null);
                canvas.drawBitmap(StickerItem.rotateIcon, null, item.endHandle, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                StickerItem hit = null;
                mScaling = false;
                for (Integer id : mBank.keySet()) {
                    StickerItem item = mBank.get(id);
                    if (item == mCurrent && item.startHandle.contains(x, y)) {
                        mBank.remove(id);
                        mCurrent = null;
                        invalidate();
                        return true;
                    }
                    if (item == mCurrent && item.endHandle.contains(x, y)) {
                        hit = item;
                        mScaling = true;
                        break;
                    }
                    hit = item.bounds.contains(x, y) ? item : hit;
                }
                mCurrent = hit;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrent != null) {
                    if (mScaling) {
                        float cx = mCurrent.frame.centerX(), cy = mCurrent.frame.centerY();
                        float before = (float) Math.hypot(mLastX - cx, mLastY - cy);
                        float after = (float) Math.hypot(x - cx, y - cy);
                        if (before > 0) {
                            mCurrent.matrix.postScale(after / before, after / before, cx, cy);
                        }
                    } else {
                        mCurrent.matrix.postTranslate(x - mLastX, y - mLastY);
                    }
                    updateFrame(mCurrent);
                    invalidate();
                }
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return mCurrent != null;
    }

    /** Frame, bounds and handles follow the sticker's matrix. */
    private static void updateFrame(StickerItem item) {
        RectF frame = new RectF(0, 0, item.bitmap.getWidth(), item.bitmap.getHeight());
        item.matrix.mapRect(frame);
        item.frame = frame;
        item.width = frame.width();
        item.bounds = new RectF(frame);
        item.expandBounds();
        item.startHandle = new RectF(item.bounds.left - 30, item.bounds.top - 30, item.bounds.left + 30, item.bounds.top + 30);
        item.endHandle = new RectF(item.bounds.right - 30, item.bounds.bottom - 30, item.bounds.right + 30, item.bounds.bottom + 30);
    }
}
