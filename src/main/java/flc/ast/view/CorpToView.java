package flc.ast.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows bitmap through matrix (bitmap to view; callers rotate it with preRotate about the bitmap's
 * centre) with a crop frame over it. The frame is kept as insets, in fractions, of the picture's
 * shown bounds, so it stays on the picture when it turns; dragging moves the nearest edge.
 * getClipRectImage cuts the framed part out at the bitmap's own resolution.
 */
public class CorpToView extends View {
    /**
     * Smallest frame side as a fraction of the shown picture, so the two insets on one axis never
     * sum past 0.9.
     */
    private static final float MIN_SIZE = 0.1f;

    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    /** Left, top, right and bottom insets of the frame. */
    private final float[] insets = {0.1f, 0.1f, 0.1f, 0.1f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * fit runs at most once: a rotation made before the first draw is kept and fitted, while later
     * ones are not refitted.
     */
    private boolean fitted;
    private int dragEdge = -1;

    public CorpToView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(Color.WHITE);
    }

    /** Fits the picture, as it stands, into the view (or its own size before layout) once. */
    private void fit() {
        if (fitted || bitmap == null) {
            return;
        }
        RectF shown = shownBounds();
        float width = getWidth() > 0 ? getWidth() : shown.width();
        float height = getHeight() > 0 ? getHeight() : shown.height();
        Matrix fit = new Matrix();
        fit.setRectToRect(shown, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(fit);
        fitted = true;
    }

    private RectF shownBounds() {
        // Axis-aligned box of the mapped bitmap; a 200×100 bitmap turned 90° gives 100×200. At
        // angles that are not right angles, the box is larger than the picture.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }

    private RectF frame() {
        RectF shown = shownBounds();
        return new RectF(shown.left + insets[0] * shown.width(), shown.top + insets[1] * shown.height(),
                shown.right - insets[2] * shown.width(), shown.bottom - insets[3] * shown.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        fit();
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.drawRect(frame(), framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        RectF shown = shownBounds();
        RectF frame = frame();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Distances are taken along one axis only, so a touch anywhere picks an edge; ties
                // go to left, top, right, then bottom.
                float[] distances = {Math.abs(x - frame.left), Math.abs(y - frame.top),
                        Math.abs(x - frame.right), Math.abs(y - frame.bottom)};
                dragEdge = 0;
                for (int i = 1; i < 4; i++) {
                    if (distances[i] < distances[dragEdge]) {
                        dragEdge = i;
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // No edge is picked before a down, and an empty box would divide by zero.
                if (dragEdge < 0 || shown.isEmpty()) {
                    return true;
                }
                float inset;
                switch (dragEdge) {
                    case 0: inset = (x - shown.left) / shown.width(); break;
                    case 1: inset = (y - shown.top) / shown.height(); break;
                    case 2: inset = (shown.right - x) / shown.width(); break;
                    default: inset = (shown.bottom - y) / shown.height(); break;
                }
                // (dragEdge + 2) % 4 is the opposite edge; with that edge at 0.1, this inset stops
                // at 0.8.
                float max = 1 - MIN_SIZE - insets[(dragEdge + 2) % 4];
                insets[dragEdge] = Math.max(0, Math.min(max, inset));
                invalidate();
                return true;
            }
            default:
                dragEdge = -1;
                return true;
        }
    }

    /** The framed part of the picture as shown (turned as it is shown), at the bitmap's resolution. */
    public Bitmap getClipRectImage() {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        fit();
        RectF frame = frame();
        float[] values = new float[9];
        matrix.getValues(values);
        // View pixels per bitmap pixel, whatever the rotation: a 2000-wide bitmap fitted into 1000
        // gives 0.5, so an 800-wide frame yields 1600 pixels.
        float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        int width = Math.max(1, Math.round(frame.width() / scale));
        int height = Math.max(1, Math.round(frame.height() / scale));
        Bitmap clip = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clip);
        canvas.drawColor(Color.WHITE);
        // Scale is set first so that the following translate works in view pixels: each point is
        // shifted by the frame's corner, then divided by scale.
        canvas.scale(1 / scale, 1 / scale);
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, paint);
        return clip;
    }
}
