package data.app.task;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import flc.ast.activity.NineGridActivity;

/**
 * Runs once the nine-grid image is laid out: sets the crop frame to the largest square of the
 * image as shown.
 */
public class SplitPostTask implements Runnable {
    private final NineGridActivity activity;

    public SplitPostTask(NineGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Drawable d = activity.mDataBinding.graffitiImage.getDrawable();
        // Starts from the drawable's own size, for example 400x200, and the view matrix maps it to
        // its place on screen; at scale 0.5 that is 200x100.
        RectF shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        activity.mDataBinding.graffitiImage.getImageViewMatrix().mapRect(shown);
        // Ratio 1f keeps the crop frame square.
        activity.mDataBinding.graffitiContainer.setRatioCropRect(shown, 1f);
    }
}
