// Stand-in for hjq TitleBar (not served): a bar with a back text on the left, a title and a right
// text, and a line under it; the members its callers use under their compiled names (f(int) sets
// the title, field f is the line).
package com.hjq.bar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout implements View.OnLayoutChangeListener {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    /** The line under the bar. */
    public final View f;
    private OnTitleBarListener listener;

    /**
     * This stub never adds itself as a layout change listener, so onLayoutChange runs only if a
     * caller registers it. The library adds the listener in its constructor.
     */
    public TitleBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        FrameLayout bar = new FrameLayout(context);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        leftView = text(context, "<", Gravity.START | Gravity.CENTER_VERTICAL, bar);
        titleView = text(context, "", Gravity.CENTER, bar);
        rightView = text(context, "", Gravity.END | Gravity.CENTER_VERTICAL, bar);
        f = new View(context);
        f.setBackgroundColor(Color.LTGRAY);
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(v); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(v); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(v); });
    }

    private static TextView text(Context context, String text, int gravity, FrameLayout bar) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 0, 32, 0);
        view.setTextColor(Color.BLACK);
        bar.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    /** Sets the title from a string resource. */
    public TitleBar f(int titleRes) {
        titleView.setText(titleRes);
        return this;
    }

    /** Gives the left and right texts one width, so the title stays centred. */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        int width = Math.max(leftView.getWidth(), rightView.getWidth());
        if (leftView.getMinimumWidth() != width || rightView.getMinimumWidth() != width) {
            leftView.setMinWidth(width);
            rightView.setMinWidth(width);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }
}
