/*
 * Drives each photo-edit screen the way the album's pick modes start it. The input path goes into
 * the screen's static field, or into intent extras for long merge. The screen is then started and
 * idled, the edit is made through real clicks, seek bars or touch events, and confirm is pressed.
 * saved waits for PNGs in the app's appSaveFile folder, checks their names and decodes them, so
 * each test can check sizes and pixel colours. Source photos are generated with two coloured
 * halves, so a pixel's colour shows which part of the source ended up where.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.jigsaw.pinct.BasePinChangTuActivity;

import flc.ast.activity.AddBackgroundActivity;
import flc.ast.activity.AddTextActivity;
import flc.ast.activity.FilterActivity;
import flc.ast.activity.GraffitiActivity;
import flc.ast.activity.LongMergeActivity;
import flc.ast.activity.NineGridActivity;
import flc.ast.activity.StickerActivity;
import flc.ast.activity.TailorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Each photo-edit screen, started as the album's pick modes start it, saves the edit as PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditTest {
    /**
     * Each test gets its own application; this field captures it at construction for setUp and the
     * helpers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // What the manifest's UtilsFileProvider does when the host starts the app.
        Utils.init(app);
        // The host's media store as Android has it (Robolectric's fake refuses "image/*").
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** A photo on the device's storage: left half `left`, right half `right`. */
    private String photo(String name, int w, int h, int left, int right) throws Exception {
        // ARGB_8888 keeps exact colours and PNG is lossless, so pixels read back from the saved
        // output can be compared with Color constants exactly.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(left);
        Paint paint = new Paint();
        paint.setColor(right);
        // The rectangle starts at w / 2. For w = 200, columns 0 to 99 stay left and 100 to 199
        // become right.
        canvas.drawRect(w / 2f, 0, w, h, paint);
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name + ".png");
        // mkdirs first because DCIM may not exist yet on a new test storage.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 15-second deadline applies. Each round sleeps 20 ms so background threads can
        // progress, then idles the main looper so posted callbacks run. The assertion fails the
        // test instead of looping forever.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private List<Bitmap> saved(int count) throws InterruptedException {
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "appSaveFile");
        // Waits for at least count files, then pauses 200 ms and idles once more. A file still
        // being written is then complete before it is decoded.
        waitFor(() -> dir.list() != null && dir.list().length >= count);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        List<Bitmap> list = new ArrayList<>();
        for (File f : dir.listFiles()) {
            // Names must be twelve digits, optionally followed by a hyphen and a number, then
            // .png. Failing names are reported with the name as the message.
            assertTrue(f.getName(), f.getName().matches("\\d{12}(-\\d+)?\\.png"));
            list.add(BitmapFactory.decodeFile(f.getPath()));
        }
        // Exactly count files: an extra save fails here even though the wait only needed at least
        // count.
        assertEquals(count, list.size());
        return list;
    }

    private <A extends Activity> A start(Class<A> cls) throws InterruptedException {
        // Idles after setup so image loading and layout posted during creation get a chance to
        // run.
        A activity = Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void waitForImage(ImageView view) throws InterruptedException {
        // A drawable alone is not enough: the view must also be laid out, because the tests then
        // read sizes and coordinates from it.
        waitFor(() -> view.getDrawable() != null && view.getWidth() > 0);
    }

    private static void clickItem(RecyclerView list, int position) {
        // Idles first so the adapter's rows are bound and laid out before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // A down, two moves (through the midpoint, then to the end) and an up, 10 ms apart, form
        // one continuous drag. The final 0 is the meta state, meaning no modifier keys.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void longMergeStitchesPhotosSideBySideAfterToggle() throws Exception {
        // a is a 100 by 50 red photo and b is a 100 by 80 blue one.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(
                photo("a", 100, 50, Color.RED, Color.RED), photo("b", 100, 80, Color.BLUE, Color.BLUE)));
        // EXTRA_VERTICAL true starts in vertical stitching; the direction click below switches to
        // side by side.
        Intent intent = new Intent(app, LongMergeActivity.class)
                .putStringArrayListExtra(BasePinChangTuActivity.EXTRA_PATHS, paths)
                .putExtra(BasePinChangTuActivity.EXTRA_VERTICAL, true);
        LongMergeActivity activity = Robolectric.buildActivity(LongMergeActivity.class, intent).setup().get();
        activity.mDataBinding.mosaicDirectionImage.performClick();
        activity.mDataBinding.itemTopPart.ivConfirm.performClick();
        Bitmap out = saved(1).get(0);
        // Side by side, b is scaled to a's height of 50: 100 × 50 / 80 = 62.5, which the stitch
        // rounds to 63, so the width is 100 + 63 = 163.
        assertEquals(163, out.getWidth());
        assertEquals(50, out.getHeight());
        // x = 50 lies in a's red part and x = 130 in b's blue part.
        assertEquals(Color.RED, out.getPixel(50, 25));
        assertEquals(Color.BLUE, out.getPixel(130, 25));
        // The screen finishes itself after saving.
        waitFor(activity::isFinishing);
    }

    @Test
    public void stickerIsDrawnWhereItSitsOnThePhoto() throws Exception {
        // A plain white 200 by 100 photo means any non-white pixel at the centre comes from the
        // sticker.
        StickerActivity.stickerPath = photo("s", 200, 100, Color.WHITE, Color.WHITE);
        StickerActivity activity = start(StickerActivity.class);
        waitForImage(activity.mDataBinding.ivImage);
        // Row 0 of the sticker list is expected to place sticker1 at the photo's centre. Its pixel
        // at (5, 5) is the colour compared with the saved centre below.
        clickItem(activity.mDataBinding.rvSticker, 0);
        activity.mDataBinding.includeTitle.ivConfirm.performClick();
        Bitmap out = saved(1).get(0);
        int sticker = BitmapFactory.decodeResource(app.getResources(), R.drawable.sticker1).getPixel(5, 5);
        assertEquals(200, out.getWidth());
        assertEquals(100, out.getHeight());
        assertEquals(sticker, out.getPixel(100, 50));
        assertEquals(Color.WHITE, out.getPixel(5, 5));
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addTextSavesTheTypedTextInTheChosenColour() throws Exception {
        AddTextActivity.selectPicUrl = photo("t", 200, 100, Color.WHITE, Color.WHITE);
        AddTextActivity activity = start(AddTextActivity.class);
        waitForImage(activity.mDataBinding.ivTextImage);
        activity.mDataBinding.etAddText.setText("HELLO");
        // Row 5 of the colour list is expected to be #1F6AF8, the blue counted below.
        clickItem(activity.mDataBinding.rvText, 5);
        activity.mDataBinding.itemTopPart.ivConfirm.performClick();
        // Robolectric's SystemClock.sleep moves the fake clock forward 60 ms. Work the screen
        // delayed by up to that long then comes due before saved idles the looper.
        SystemClock.sleep(60);
        Bitmap out = saved(1).get(0);
        // The output width equals the edit frame's width, so this screen saves what the frame
        // shows rather than the source photo's size.
        assertEquals(activity.mDataBinding.flEditPicture.getWidth(), out.getWidth());
        int blue = Color.parseColor("#1F6AF8");
        int hits = 0;
        for (int x = 0; x < out.getWidth(); x++) {
            // Scans one row 3 pixels above the middle, where the text is expected, and counts
            // exactly matching blue pixels; one hit is enough.
            hits += out.getPixel(x, out.getHeight() / 2 - 3) == blue ? 1 : 0;
        }
        assertTrue(hits > 0);
    }

    @Test
    public void filterChangesPixelsAndTheOriginalEntryRestoresThem() throws Exception {
        // Both halves share one colour, rgb(200, 100, 50), so the whole 60 by 60 photo has a
        // single known colour.
        FilterActivity.enhancePath = photo("f", 60, 60, Color.rgb(200, 100, 50), Color.rgb(200, 100, 50));
        FilterActivity activity = start(FilterActivity.class);
        clickItem(activity.mDataBinding.filterList, 1);
        // Confirm is pressed only after mFilterBitmap holds the filtered result.
        waitFor(() -> activity.mFilterBitmap != null);
        activity.mDataBinding.itemTopPart.ivConfirm.performClick();
        int grey = saved(1).get(0).getPixel(30, 30);
        // Equal red, green and blue at the centre means filter row 1 turned the pixel grey.
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));

        // Row 0 is the original entry. Saving again gives a second file, and one of the two
        // centres must be the untouched rgb(200, 100, 50).
        clickItem(activity.mDataBinding.filterList, 0);
        activity.mDataBinding.itemTopPart.ivConfirm.performClick();
        Set<Integer> centres = new HashSet<>();
        // The folder's files come in no fixed order, so centre colours go into a set instead of
        // being matched by index.
        for (Bitmap b : saved(2)) {
            centres.add(b.getPixel(30, 30));
        }
        assertTrue(centres.contains(Color.rgb(200, 100, 50)));
    }

    @Test
    public void filterWithoutADecodedPhotoShowsAndSavesNothing() throws Exception {
        // The path names a file that is never created, so no bitmap can be decoded from it.
        FilterActivity.enhancePath = new File(Environment.getExternalStorageDirectory(), "missing.png").getPath();
        FilterActivity activity = start(FilterActivity.class);
        activity.mDataBinding.itemTopPart.ivConfirm.performClick();
        // There is no condition to wait for here, so 25 rounds of 20 ms plus a looper idle give
        // background work about half a second before the checks.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, activity.mDataBinding.stickerImage.getDrawable());
        String[] saved = new File(PathUtils.getFilesPathExternalFirst(), "appSaveFile").list();
        // The folder may not exist (list returns null) or may be empty; both mean nothing was
        // saved.
        assertTrue(saved == null || saved.length == 0);
        // No toast either: the screen reports no success when there was nothing to save.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nineGridSavesNineTilesOfTheSquare() throws Exception {
        Bitmap grid = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            // Colour i is rgb(20i, 255 − 20i, 100), nine distinct colours. Tile i fills the 100 by
            // 100 cell at column i % 3 and row i / 3; for example, i = 5 fills x 200–299 and y
            // 100–199.
            int c = Color.rgb(20 * i, 255 - 20 * i, 100);
            colours.add(c);
            for (int y = 0; y < 100; y++) {
                for (int x = 0; x < 100; x++) {
                    grid.setPixel(i % 3 * 100 + x, i / 3 * 100 + y, c);
                }
            }
        }
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/grid.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            grid.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NineGridActivity.ninePath = file.getPath();
        NineGridActivity activity = start(NineGridActivity.class);
        waitForImage(activity.mDataBinding.graffitiImage);
        // Confirm waits until the crop frame has a size, since the saved tiles depend on that
        // frame.
        waitFor(() -> !activity.mDataBinding.graffitiContainer.getCropRect().isEmpty());
        activity.mDataBinding.itemTopPart.ivConfirm.performClick();
        Set<Integer> centres = new HashSet<>();
        for (Bitmap tile : saved(9)) {
            // Each tile should be a third of 300, i.e. 100 px, with one pixel allowed for
            // rounding. Each tile's centre goes into a set, and the set must equal all nine
            // colours, so every cell was saved once.
            assertTrue(Math.abs(tile.getWidth() - 100) <= 1 && Math.abs(tile.getHeight() - 100) <= 1);
            centres.add(tile.getPixel(50, 50));
        }
        assertEquals(colours, centres);
    }

    @Test
    public void tailorSavesTheCropFramesRectangle() throws Exception {
        // A 200 by 100 photo with a red left half and a blue right half.
        TailorActivity.tailorPath = photo("c", 200, 100, Color.RED, Color.BLUE);
        TailorActivity activity = start(TailorActivity.class);
        waitForImage(activity.mDataBinding.ivImage);
        waitFor(() -> !activity.mDataBinding.cropPanel.getCropRect().isEmpty());
        RectF frame = activity.mDataBinding.cropPanel.getCropRect();
        // Drags from just inside the frame's top-left to the centre's x on the same row, which
        // narrows the frame to the photo's right half.
        drag(activity.mDataBinding.cropPanel, frame.left + 1, frame.top + 1, frame.centerX() + 1, frame.top + 1);
        activity.mDataBinding.topPart.ivConfirm.performClick();
        Bitmap out = saved(1).get(0);
        // The right half is 100 px wide; one pixel either way is allowed for rounding between view
        // and bitmap coordinates.
        assertTrue(out.getWidth() >= 99 && out.getWidth() <= 101);
        assertEquals(100, out.getHeight(), 1);
        // Blue near both edges shows the crop holds only the right half, with no red from the
        // left.
        assertEquals(Color.BLUE, out.getPixel(5, 50));
        assertEquals(Color.BLUE, out.getPixel(out.getWidth() - 5, 50));
    }

    @Test
    public void backdropFramesThePhotoInTheChosenColour() throws Exception {
        AddBackgroundActivity.framePath = photo("g", 100, 100, Color.RED, Color.RED);
        AddBackgroundActivity activity = start(AddBackgroundActivity.class);
        waitForImage(activity.mDataBinding.ivFrameImage);
        // Row 5 is expected to be the colour #1F6AF8, and a progress of 20 sets the border width
        // before confirm.
        clickItem(activity.mDataBinding.rvAddBackground, 5);
        activity.mDataBinding.sbSize.setProgress(20);
        shadowOf(Looper.getMainLooper()).idle();
        activity.mDataBinding.itemTopPart.ivConfirm.performClick();
        Bitmap out = saved(1).get(0);
        // A 100 px photo plus 20 px on each side gives 140 square. Pixel (5, 5) lies in the
        // border, and (70, 70) is still the red photo.
        assertEquals(140, out.getWidth());
        assertEquals(140, out.getHeight());
        assertEquals(Color.parseColor("#1F6AF8"), out.getPixel(5, 5));
        assertEquals(Color.RED, out.getPixel(70, 70));
    }

    @Test
    public void graffitiPaintsOnThePhotoAndTheEraserTakesItOff() throws Exception {
        GraffitiActivity.graffitiPath = photo("p", 200, 100, Color.WHITE, Color.WHITE);
        GraffitiActivity activity = start(GraffitiActivity.class);
        waitForImage(activity.mDataBinding.graffitiImage);
        View paint = activity.mDataBinding.mosaicPaintView;
        // A horizontal stroke through the layer's middle, from 10 px in on each side, crosses the
        // photo's centre.
        float cy = paint.getHeight() / 2f;
        drag(paint, 10, cy, paint.getWidth() - 10, cy);
        activity.mDataBinding.itemTopPart.ivConfirm.performClick();
        Bitmap painted = saved(1).get(0);
        assertEquals(200, painted.getWidth());
        assertEquals(100, painted.getHeight());
        // The stroke is expected in black, so the centre (100, 50) of the white photo turns black.
        assertEquals(Color.BLACK, painted.getPixel(100, 50));

        // Clears the first save so saved(1) below counts only the second screen's file.
        File dir = new File(PathUtils.getFilesPathExternalFirst(), "appSaveFile");
        for (File f : dir.listFiles()) {
            f.delete();
        }
        // A new photo and a new screen start the eraser check from an unpainted layer.
        GraffitiActivity.graffitiPath = photo("p2", 200, 100, Color.WHITE, Color.WHITE);
        GraffitiActivity second = start(GraffitiActivity.class);
        waitForImage(second.mDataBinding.graffitiImage);
        View layer = second.mDataBinding.mosaicPaintView;
        // cy from the first screen is reused, so both paint layers are expected to have the same
        // height.
        drag(layer, 10, cy, layer.getWidth() - 10, cy);
        second.mDataBinding.clearButton.performClick();
        // With the clear button selected, the next identical stroke acts as the eraser over the
        // first stroke.
        assertTrue(second.mDataBinding.clearButton.isSelected());
        drag(layer, 10, cy, layer.getWidth() - 10, cy);
        second.mDataBinding.itemTopPart.ivConfirm.performClick();
        // The centre is white again, so the eraser removed the black stroke from the saved image.
        assertEquals(Color.WHITE, saved(1).get(0).getPixel(100, 50));
    }
}
