package app.main.task;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import flc.ast.activity.TailorActivity;

/** Runs once the crop screen's image is laid out: sets the crop frame to the image as shown. */
public class ImageFitRunnable implements Runnable {
    private final TailorActivity activity;

    public ImageFitRunnable(TailorActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run after layout, when the image matrix holds the fitted scale and offset.
     */
    @Override
    public void run() {
        Drawable d = activity.mDataBinding.ivImage.getDrawable();
        RectF shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // E.g. a 1000x500 image fitted at scale 0.5 maps to a 500x250 rect at the image's offset.
        activity.mDataBinding.ivImage.getImageViewMatrix().mapRect(shown);
        activity.mDataBinding.cropPanel.setCropRect(shown);
    }
}
