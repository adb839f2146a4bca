/*
 * Redraws a CenterSeekBar on every animator frame; postInvalidate queues the redraw, so it can be
 * called off the UI thread.
 */
package R;

import android.animation.ValueAnimator;

import com.valtaza.imgedit.view.CenterSeekBar;

public final class SeekBarInvalidator implements ValueAnimator.AnimatorUpdateListener {
    public final CenterSeekBar view;

    public SeekBarInvalidator(CenterSeekBar view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.view.postInvalidate();
    }
}
