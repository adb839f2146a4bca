/*
 * Holds the geometry of one sticker placed on a StickerView: the bitmap, its on-screen frame, the
 * matrix that maps bitmap pixels onto that frame, and two corner handle rects. The constructor
 * sets up the stroke paint and the icons. setup must run once the view has a size, before any
 * other field is read.
 */
package R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.valtaza.imgedit.view.StickerView;

import flc.ast.R;

public final class StickerItem {
    /**
     * Static, so each construction overwrites the icons shared by all items; a null argument falls
     * back to decoding the bundled drawable.
     */
    public static Bitmap closeIcon;
    public static Bitmap rotateIcon;
    public Bitmap bitmap;

    public RectF endHandle;
    public RectF startHandle;
    public RectF savedEndHandle;
    public RectF savedStartHandle;
    public RectF bounds;

    public Rect srcRect;
    public Rect dstRect;
    public RectF frame;
    public Matrix matrix;

    public float width;
    public float rotation = 0.0f;
    public boolean initialized = false;

    public final Paint paint;
    public final float density;

    public StickerItem(Context context,
                       int color,
                       Bitmap closeBitmap,
                       Bitmap rotateBitmap,
                       float density) {
        // paint setup
        new Paint();
        this.paint = new Paint();
        new Paint();
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(4.0f);

        // red and green paints, built but not used
        Paint closePaint = new Paint();
        closePaint.setColor(Color.RED);
        closePaint.setAlpha(120);
        Paint rotatePaint = new Paint();
        rotatePaint.setColor(Color.GREEN);
        rotatePaint.setAlpha(120);

        // dismiss icon
        closeIcon = closeBitmap;
        if (closeBitmap == null) {
            Resources res = context.getResources();
            closeIcon = BitmapFactory.decodeResource(res, R.drawable.edit_sticker_close);
        }

        // rotate icon
        rotateIcon = rotateBitmap;
        if (rotateBitmap == null) {
            Resources res = context.getResources();
            rotateIcon = BitmapFactory.decodeResource(res, R.drawable.edit_sticker_rotate);
        }

        this.density = density;
    }

    public final void setup(Bitmap src, StickerView view) {
        this.bitmap = src;

        // init rects
        new Rect(0, 0, src.getWidth(), src.getHeight());
        // Width is capped at half the view width, and height follows the aspect ratio in integer
        // math. For an 800x600 bitmap in a 1000x1600 view, targetW is 500 and targetH is 375. A
        // zero-width bitmap throws ArithmeticException here.
        int targetW = Math.min(src.getWidth(), view.getWidth() >> 1);
        int targetH = src.getHeight() * targetW / src.getWidth();

        // center offset
        int left = (view.getWidth()  >> 1) - (targetW >> 1);
        // Centres the frame in the view; with the numbers above it spans 250,613 to 750,988.
        int top  = (view.getHeight() >> 1) - (targetH >> 1);
        int right  = left + targetW;
        int bottom = top  + targetH;
        this.frame = new RectF(left, top, right, bottom);

        // local matrix
        Matrix m = new Matrix();
        this.matrix = m;
        m.postTranslate(this.frame.left, this.frame.top);
        float scaleX = (float) targetW / src.getWidth();
        float scaleY = (float) targetH / src.getHeight();
        // Translating first, then scaling about the frame's top-left corner, keeps that corner
        // fixed. Bitmap pixel (0,0) lands on it and the whole bitmap fills the frame; both scales
        // are 0.625 in the example.
        this.matrix.postScale(scaleX, scaleY, this.frame.left, this.frame.top);

        // store frame width
        this.width = this.frame.width();
        this.initialized = true;

        // compute bounds + handles
        this.bounds = new RectF(this.frame);
        this.expandBounds();

        // Each handle is a 60-pixel square centred on a corner of the padded bounds: top-left for
        // startHandle, bottom-right for endHandle.
        float ex = 30.0f;
        this.startHandle = new RectF(
                this.bounds.left  - ex,
                this.bounds.top   - ex,
                this.bounds.left  + ex,
                this.bounds.top   + ex
        );
        this.endHandle = new RectF(
                this.bounds.right  - ex,
                this.bounds.bottom - ex,
                this.bounds.right  + ex,
                this.bounds.bottom + ex
        );
        // save last positions
        this.savedEndHandle  = new RectF(this.endHandle);
        // These are copies, not aliases, so the saved rects keep these positions when the live
        // ones move.
        this.savedStartHandle= new RectF(this.startHandle);

        this.rotation = 0.0f;
    }

    /**
     * Grows bounds in place by 25 on every side, so each call widens it again; the example frame
     * becomes 225,588 to 775,1013.
     */
    public final void expandBounds() {
        float extra = 25.0f;
        this.bounds.left   -= extra;
        this.bounds.right  += extra;
        this.bounds.top    -= extra;
        this.bounds.bottom += extra;
    }
}
