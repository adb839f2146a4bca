// Stand-in for the maker's image-edit module TextStickerView (not served): a line of text drawn over
// an image in the chosen colour, moved by dragging, with a help box around it while editing.
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class TextStickerView extends View {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint();
    private String mText = "";
    private EditText mEditText;
    private boolean mShowHelpBox = true;
    private float mX = -1, mY = -1;
    private float mLastX, mLastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(24 * getResources().getDisplayMetrics().density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2f);
        mBoxPaint.setColor(Color.WHITE);
    }

    /** The edit box whose text this view shows. */
    public void setEditText(EditText editText) {
        mEditText = editText;
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mText.isEmpty()) {
            return;
        }
        float x = mX < 0 ? getWidth() / 2f : mX;
        float y = mY < 0 ? getHeight() / 2f : mY;
        canvas.drawText(mText, x, y, mTextPaint);
        if (mShowHelpBox) {
            Rect bounds = new Rect();
            mTextPaint.getTextBounds(mText, 0, mText.length(), bounds);
            bounds.offset((int) x - bounds.width() / 2, (int) y);
            bounds.inset(-10, -10);
            canvas.drawRect(bounds, mBoxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mX = (mX < 0 ? getWidth() / 2f : mX) + event.getX() - mLastX;
            mY = (mY < 0 ? getHeight() / 2f : mY) + event.getY() - mLastY;
            setShowHelpBox(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && mEditText != null) {
            mEditText.requestFocus();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
