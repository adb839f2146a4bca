/*
 * Robolectric tests that drive the Scan page through its real screens: each test builds the
 * launcher activity, taps the scan tab, then moves from screen to screen with the click and next
 * helpers, checking views, files in the scan folder, the clipboard, started intents, toasts and
 * log entries. State that lives across screens and tests is the scan folder on the app's files
 * root and the static sBitmap and sHasEditType fields of ShootResultActivity, which some tests set
 * or read directly to reach the result screen without going through capture. The @Before method
 * clears the folder and the tap clock first. Pictures come from words and save, which draw black
 * text on white and write it as PNG, and waitFor lets background work finish by polling the main
 * looper.
 */
package flc.ast;

import static flc.ast.TestUtils.click;
import static flc.ast.TestUtils.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.otaliastudios.cameraview.CameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.ads.AdCallbackHub;
import app.ocr.CameraEventListener;
import flc.ast.activity.ChoosePicActivity;
import flc.ast.activity.RecShootActivity;
import flc.ast.activity.ShootPreviewActivity;
import flc.ast.activity.ShootResultActivity;
import flc.ast.activity.ShootTranslateActivity;
import flc.ast.adapter.ScanAdapter;
import flc.ast.fragment.FileScanFragment;
import stark.common.basic.utils.FastClickUtil;
import stark.common.other.LanCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import viewer.ImageViewerActivity;

/** The Scan page (bar item 5): its capture, gallery pick, crop, recognise and translate. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanPageTest {
    /**
     * The Robolectric application, used here to grant permissions, read string resources and get
     * the clipboard service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Scans and a tap time left by an earlier test (the app's files root and the tap clock outlive
     * a test) must not count here.
     */
    @Before
    public void forgetEarlierTests() {
        // Emptying the folder lets the tests assert exact scan counts, such as exactly one file
        // after a recognition.
        com.blankj.utilcode.util.FileUtils.deleteAllInDir(scanFolder());
        // The call stamps a tap time now, and idling the paused main looper for a second moves the
        // clock past it, so the first click of a test is measured against a tap a second old
        // instead of one left by an earlier test.
        FastClickUtil.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private HomeActivity openScanPage() throws Exception {
        // setup runs create, start and resume, so the returned home screen is fully laid out and
        // clickable.
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(StartApp.launcherClass(),
                StartApp.launcherIntent()).setup().get();
        click(home.findViewById(R.id.tvScanPage));
        // The recognise entry being visible proves the tab switch reached the Scan page.
        assertTrue(home.findViewById(R.id.clTopOCR).isShown());
        return home;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 3000 rounds of a 20 ms sleep plus a main-looper idle, about a minute, so
        // background threads can finish and the callbacks they post run; a condition that is
        // already true ends the loop before any sleep.
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition is still false when the rounds run out.
        assertTrue(condition.getAsBoolean());
    }

    /** The text of the last toast (utilcode's toasts carry their own view). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // No toast shown yet gives null, which waitFor uses as "not yet".
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        // A toast built with its own view has no plain text in the shadow, so the text is read
        // from the message TextView inside that view.
        if (text == null && toast.getView() != null) {
            text = ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        return text;
    }

    private static Bitmap words(String text, int width, int height) {
        // With height 240 the baseline is 144, so the 72-pixel letters sit about in the middle; a
        // null text leaves a plain white picture with nothing to read.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (text != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setTextSize(72);
            canvas.drawText(text, 40, height / 2f + 24, paint);
        }
        return bitmap;
    }

    private static File save(Bitmap bitmap, File file) throws Exception {
        // Parent folders are made first because the picture may go into Pictures or the scan
        // folder before either exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static File scanFolder() {
        // The folder where recognised pictures are saved and from which the scans list reads.
        return new File(PathUtils.getFilesPathExternalFirst() + "/ScanFolder");
    }

    /** Scan page → recognise entry → capture screen → gallery → pick → the result screen. */
    private ShootResultActivity pickIntoResult(HomeActivity home, File picture) throws Exception {
        // Granting camera and media reads up front means no permission request interrupts the walk
        // to the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        click(home.findViewById(R.id.clTopOCR));
        RecShootActivity shoot = next(home, RecShootActivity.class);
        assertTrue(shoot.findViewById(R.id.recognize_layout).isShown());
        click(shoot.findViewById(R.id.img_upload));
        // The capture screen closes itself when the gallery opens.
        assertTrue(shoot.isFinishing());
        ChoosePicActivity choose = next(shoot, ChoosePicActivity.class);
        RecyclerView photos = choose.findViewById(R.id.rvList);
        // Waits until the album has loaded and at least one row is laid out.
        waitFor(() -> photos.getAdapter().getItemCount() > 0 && photos.getChildCount() > 0);
        int position = 0;
        // Finds the position whose path equals the saved file; the album must list that file.
        while (!ChoosePicActivity.getAlbumAdapter(choose).getItem(position).getPath().equals(picture.getPath())) {
            position++;
        }
        photos.scrollToPosition(position);
        // Scrolling and then idling lays out the row, so findViewHolderForAdapterPosition returns
        // a holder for it.
        shadowOf(Looper.getMainLooper()).idle();
        click(photos.findViewHolderForAdapterPosition(position).itemView);
        click(choose.findViewById(R.id.tvConfirm));
        return next(choose, ShootResultActivity.class);
    }

    @Test
    public void pickedPictureIsRecognisedSavedCopiedSharedAndTranslated() throws Exception {
        // Saving under external Pictures makes the file show up in the gallery listing.
        File picture = save(words("HELLO WORLD", 900, 240), new File(Environment.getExternalStorageDirectory(),
                "Pictures/words.png"));
        HomeActivity home = openScanPage();
        ShootResultActivity result = pickIntoResult(home, picture);
        EditText text = result.findViewById(R.id.result_text);
        // Recognition runs in the background, so the test waits for any text before comparing it.
        waitFor(() -> text.getText().length() > 0);
        assertEquals("HELLO WORLD", text.getText().toString().trim());
        File[] scans = scanFolder().listFiles();
        // One PNG in the cleared folder shows that recognising the pick also saved it as a scan.
        assertEquals(1, scans.length);
        assertTrue(scans[0].getName().endsWith(".png"));

        click(result.findViewById(R.id.copy_text));
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals("HELLO WORLD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(result.findViewById(R.id.tvShare));
        // Sharing starts a chooser, and the actual send intent rides inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("HELLO WORLD", share.getStringExtra(Intent.EXTRA_TEXT));

        // Translate: the text goes on to the translate screen, English by default, then French.
        click(result.findViewById(R.id.translate));
        ShootTranslateActivity translate = next(result, ShootTranslateActivity.class);
        TextView target = translate.findViewById(R.id.translate_text);
        assertEquals("HELLO WORLD", target.getText().toString().trim());
        chooseFrench(translate);
        assertEquals("bonjour monde", target.getText().toString().trim());
        // No entries under the tag yet, so neither the default English nor the French translation
        // on this first screen came from the cache.
        assertTrue(ShadowLog.getLogsForTag("d").isEmpty());

        // The same text and language a second time comes from the cache.
        translate.finish();
        // A fresh translate screen is built without any intent; it still shows the same text
        // before French is chosen again.
        ShootTranslateActivity again = Robolectric.buildActivity(ShootTranslateActivity.class).setup().get();
        chooseFrench(again);
        assertEquals("bonjour monde", ((TextView) again.findViewById(R.id.translate_text)).getText().toString().trim());
        // Both the default English and the French translation came from the cache.
        assertEquals(2, ShadowLog.getLogsForTag("d").size());
        // Only the second entry's message is checked against the cache line.
        assertEquals("translate: get from local cache.", ShadowLog.getLogsForTag("d").get(1).msg);
    }

    private void chooseFrench(ShootTranslateActivity translate) {
        // The language button starts a picker for a result, and that intent is reused to build the
        // picker screen.
        click(translate.findViewById(R.id.tv_back_choose_lang));
        Intent pick = shadowOf(translate).getNextStartedActivityForResult().intent;
        Activity languages = Robolectric.buildActivity(com.valtaza.translator.SelLanActivity.class, pick).setup().get();
        ViewGroup content = languages.findViewById(android.R.id.content);
        // The language list is the first child of the picker's content root.
        ListView list = (ListView) content.getChildAt(0);
        // Row 1 is clicked with no view; the assertion below requires that row to map to
        // LanCode.FR.
        list.performItemClick(null, 1, 1);
        assertEquals(LanCode.FR, shadowOf(languages).getResultIntent().getSerializableExtra("type"));
        // Feeding the picker's result code and intent back, then idling, runs the translate
        // screen's result handling and any follow-up work it posts.
        shadowOf(translate).receiveResult(pick, shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("French", ((TextView) translate.findViewById(R.id.tv_back_choose_lang)).getText().toString());
    }

    @Test
    public void unreadableAndBlankPicturesTellWhy() throws Exception {
        File broken = new File(Environment.getExternalStorageDirectory(), "Pictures/broken.png");
        broken.getParentFile().mkdirs();
        // Text bytes under a .png name make a file that decodes as no image.
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes());
        }
        HomeActivity home = openScanPage();
        ShootResultActivity result = pickIntoResult(home, broken);
        waitFor(() -> toastText() != null);
        assertEquals("The image can not be read.", toastText());
        // An unreadable picture leaves the result text empty.
        assertEquals("", ((TextView) result.findViewById(R.id.result_text)).getText().toString());

        // Setting the static bitmap and flag before building the screen starts recognition on a
        // blank picture without the gallery path.
        ShootResultActivity.sBitmap = words(null, 400, 200);
        ShootResultActivity.sHasEditType = true;
        // Clearing toasts keeps the earlier unreadable-image toast from satisfying the next wait.
        ShadowToast.reset();
        ShootResultActivity blank = Robolectric.buildActivity(ShootResultActivity.class).setup().get();
        waitFor(() -> toastText() != null);
        assertEquals(app.getString(R.string.scan_no_text), toastText());
        assertEquals("", ((TextView) blank.findViewById(R.id.result_text)).getText().toString());

        // No text read: translate opens with nothing to translate and starts no recognition.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(blank.findViewById(R.id.translate));
        ShootTranslateActivity translate = next(blank, ShootTranslateActivity.class);
        // An unchanged dialog count shows that translating empty text opened no dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals("", ((TextView) translate.findViewById(R.id.translate_text)).getText().toString());
    }

    @Test
    public void deniedCameraOrGalleryPermissionStartsNothing() throws Exception {
        HomeActivity home = openScanPage();
        // The record entry asks for the camera, and its request code is reused to answer that
        // request.
        click(home.findViewById(R.id.clTopMyRecord));
        int code = shadowOf(home).getLastRequestedPermission().requestCode;
        // Drains the activity the permission request started, so the check below sees only what
        // the denial starts.
        shadowOf(home).getNextStartedActivity(); // the host's permission dialog
        home.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // With camera granted the same entry opens the capture screen in its translate layout.
        click(home.findViewById(R.id.clTopMyRecord));
        RecShootActivity shoot = next(home, RecShootActivity.class);
        assertTrue(shoot.findViewById(R.id.translate_layout).isShown());
        click(shoot.findViewById(R.id.img_upload));
        // Upload there asks for media reading; denying it must keep the screen open, start nothing
        // and toast the no-permission tip.
        code = shadowOf(shoot).getLastRequestedPermission().requestCode;
        shadowOf(shoot).getNextStartedActivity();
        shoot.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(shoot).getNextStartedActivity());
        assertFalse(shoot.isFinishing());
        assertEquals(app.getString(R.string.no_permission_tip), toastText());
    }

    @Test
    public void cameraPictureWithCropIsCutSmallerAndTurned() throws Exception {
        HomeActivity home = openScanPage();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        click(home.findViewById(R.id.clTopOCR));
        RecShootActivity shoot = next(home, RecShootActivity.class);
        click(shoot.findViewById(R.id.choose_text));
        // The host's camera hands its picture to the listener the screen registered (kind 1).
        CameraListener listener = new CameraEventListener(shoot, 1);
        Bitmap photo = words("CROP", 600, 300);
        // The wrapper passes the bitmap on to the listener as if the camera had produced it.
        new AdCallbackHub(listener, 18).onBitmapReady(photo);
        ShootPreviewActivity preview = next(shoot, ShootPreviewActivity.class);

        click(preview.findViewById(R.id.crop_confirm));
        // Confirming the crop leaves the cut picture in the static field, which must be smaller
        // than 600 by 300 in both sides and still wider than tall.
        Bitmap straight = ShootResultActivity.sBitmap;
        assertTrue(straight.getWidth() < 600 && straight.getHeight() < 300);
        assertTrue(straight.getWidth() > straight.getHeight());
        // Closing the result screen brings the preview back to the top for the second crop.
        next(preview, ShootResultActivity.class).finish();

        // After a right turn the crop's width and height swap, within 2 pixels.
        click(preview.findViewById(R.id.rotate_right));
        click(preview.findViewById(R.id.crop_confirm));
        Bitmap turned = ShootResultActivity.sBitmap;
        assertEquals(straight.getWidth(), turned.getHeight(), 2);
        assertEquals(straight.getHeight(), turned.getWidth(), 2);
    }

    @Test
    public void scansListViewsEditsRenamesAndDeletes() throws Exception {
        // A scan placed in the folder before the page opens must be the list's only item.
        File scan = save(words("SCAN", 400, 200), new File(scanFolder(), "first.png"));
        HomeActivity home = openScanPage();
        View page = null;
        // The scans list lives in the FileScanFragment view among the home screen's fragments; the
        // last match wins.
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FileScanFragment) {
                page = fragment.requireView();
            }
        }
        RecyclerView list = page.findViewById(R.id.rvList);
        assertTrue(list.isShown());
        assertEquals(1, list.getAdapter().getItemCount());

        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a scan opens it in ImageViewerActivity.
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), view.getComponent().getClassName());

        // The more button opens a dialog offering edit, rename and delete.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvEdit));
        ShootResultActivity edit = next(home, ShootResultActivity.class);
        // Editing loads the saved scan into the static bitmap, hence the 400-pixel width of the
        // picture saved above.
        assertEquals(400, ShootResultActivity.sBitmap.getWidth());
        edit.finish();
        // Leaving the edit screen without saving adds no file; the folder listing is the failure
        // message.
        assertEquals(java.util.Arrays.toString(scanFolder().list()), 1, scanFolder().listFiles().length);

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvRename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.cetvName)).setText("second");
        click(rename.findViewById(R.id.tvConfirm));
        assertFalse(scan.exists());
        assertTrue(new File(scanFolder(), "second.png").exists());
        assertEquals("second.png", ((ScanAdapter) list.getAdapter()).getItem(0).getName());

        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete));
        // Delete asks for confirmation in a second dialog before the file goes.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals(0, scanFolder().listFiles().length);
        // With no scans left the list hides and the no-data view shows instead.
        assertFalse(list.isShown());
        assertTrue(page.findViewById(R.id.tvNoData).isShown());
    }
}
