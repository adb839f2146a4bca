/*
 * Drives the Convert page under Robolectric with native graphics, from Home through the
 * image-to-PDF and PDF-to-image screens to the list of converted files. Each test writes real PNG
 * or PDF files onto the shadow external storage, taps through the screens with the shared click,
 * next and toast helpers, and then checks what landed in the ChangeFolder under the app's
 * external-first files path. Every test must go through openConvertPage first, because it
 * initialises utilcode, adds the external dir and grants storage permissions before the launcher
 * activity is built. The ChangeSuccessDialog becoming the latest dialog marks the end of a
 * background conversion.
 */
package flc.ast;

import static flc.ast.TestUtils.click;
import static flc.ast.TestUtils.next;
import static flc.ast.TestUtils.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import flc.ast.activity.Image2PdfActivity;
import flc.ast.activity.Pdf2ImgActivity;
import flc.ast.dialog.ChangeEditDialog;
import flc.ast.dialog.ChangeSuccessDialog;
import flc.ast.dialog.CreatePdfNameDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.fragment.FileChangeFragment;

/** The Convert page (bar item 4): PDF to images, images to PDF, and the converted files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertPageTest {
    /**
     * The test's application, used to grant permissions and to resolve the string resources that
     * toasts are compared against.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field so the converted-files test can pause and resume Home later to make the page
     * reload its list.
     */
    private ActivityController<? extends Activity> homeController;

    /**
     * Returns Home with the Convert page shown, and fails at once if the image-to-PDF tile is not
     * visible after the tab tap.
     */
    private HomeActivity openConvertPage() throws Exception {
        // The host's answer to the all-files access check: the app's package holds its uid.
        // The host's start: utilcode knows this test's application, and storage has its external dir.
        Utils.init(app);
        // The shadow external directory must exist before the launcher activity is built, since
        // the screens scan and write under external storage.
        ShadowEnvironment.addExternalDir("storage");
        // All storage and media permissions are granted up front, so no permission prompt
        // interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        // setup() runs create, start and resume, so Home is fully shown before the tab is tapped.
        homeController = Robolectric.buildActivity(StartApp.launcherClass(), StartApp.launcherIntent()).setup();
        HomeActivity home = (HomeActivity) homeController.get();
        click(home.findViewById(R.id.tvChangePage));
        assertTrue(home.findViewById(R.id.clTopImage2Pdf).isShown());
        return home;
    }

    /**
     * Scrolls to the position and drains the main looper so its view holder is bound; without the
     * idle, findViewHolderForAdapterPosition can return null and this line throws.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Polls at most 3000 times with 20 ms sleeps, about a minute, idling the main looper between
     * tries so results posted from background work are delivered; the final assert fails the test
     * if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Only the most recent dialog is examined, so a dialog opened later replaces the one a test
     * expects and this check fails.
     */
    private static Dialog shownDialog(Class<? extends Dialog> cls) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(cls.isInstance(dialog) && dialog.isShowing());
        return dialog;
    }

    /**
     * Folder that both conversions write into and that the converted-files list reads from.
     */
    private static File changeFolder() {
        return new File(PathUtils.getFilesPathExternalFirst() + "/ChangeFolder");
    }

    /**
     * Writes a solid-colour PNG, 30 pixels high, whose width identifies it; the parent dirs are
     * created so the file can go straight into Pictures or ChangeFolder.
     */
    private static File png(File file, int width, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void picksImagesInTapOrderAndMakesOnePdfPageEach() throws Exception {
        // Eleven images, told apart by their widths 41..51.
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        // Image i gets width 40 + i, so img1 is 41 wide and img11 is 51 wide, which lets each PDF
        // page be matched to its source image by width.
        for (int i = 1; i <= 11; i++) {
            png(new File(pictures, "img" + i + ".png"), 40 + i, Color.rgb(20 * i, 0, 0));
        }
        HomeActivity home = openConvertPage();
        click(home.findViewById(R.id.clTopImage2Pdf));
        Image2PdfActivity screen = next(home, Image2PdfActivity.class);
        RecyclerView list = screen.findViewById(R.id.rvList);
        // The image list loads asynchronously; waiting for all 11 rows ensures that positions 0 to
        // 10 exist before they are tapped.
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // Confirm with nothing picked must only toast and must not open the name dialog.
        click(screen.findViewById(R.id.tvConfirm));
        assertEquals(app.getString(R.string.choose_images), toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CreatePdfNameDialog);

        // Ten distinct positions in scrambled order; position 6 is deliberately left out so it can
        // be the eleventh tap.
        int[] order = {10, 2, 7, 0, 5, 9, 1, 3, 8, 4};
        String[] picked = new String[10];
        for (int i = 0; i < order.length; i++) {
            // The path is read before the click, so picked records the expected tap order
            // independently of what the screen builds.
            picked[i] = Image2PdfActivity.getImage2PdfAdapter(screen).getItem(order[i]).getPath();
            row(list, order[i]).performClick();
        }
        // The eleventh pick is refused: a toast appears, the row stays unchecked, and the pick
        // list still equals the ten paths in tap order.
        row(list, 6).performClick();
        assertEquals(app.getString(R.string.max_10_images), toast());
        assertFalse(Image2PdfActivity.getImage2PdfAdapter(screen).getItem(6).isChecked());
        assertEquals(Arrays.asList(picked), Image2PdfActivity.getImageList(screen));

        click(screen.findViewById(R.id.tvConfirm));
        Dialog nameDialog = shownDialog(CreatePdfNameDialog.class);
        // Confirm with an empty name toasts and leaves the dialog open.
        click(nameDialog.findViewById(R.id.tvConfirm));
        assertEquals(app.getString(R.string.please_input_pdf_name), toast());
        assertTrue(nameDialog.isShowing());
        ((EditText) nameDialog.findViewById(R.id.cetvName)).setText("album");
        click(nameDialog.findViewById(R.id.tvConfirm));
        // The PDF is written off the main thread; the success dialog appearing marks that the file
        // is complete.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeSuccessDialog);

        File pdf = new File(changeFolder(), "album.pdf");
        // Page i's media box width must equal the width of the i-th tapped image. Page 0, for
        // example, comes from position 10, so it must have that file's width. This proves both one
        // page per image and tap order.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            assertEquals(10, doc.getNumberOfPages());
            for (int i = 0; i < 10; i++) {
                int width = BitmapFactory.decodeFile(picked[i]).getWidth();
                assertEquals(width, doc.getPage(i).getMediaBox().getWidth(), 0.01);
            }
        }

        // Confirm (kind 19 of the bridge) clears the pick for another conversion.
        click(shownDialog(ChangeSuccessDialog.class).findViewById(R.id.tvConfirm));
        // Confirm on the success dialog empties the pick list and unchecks the first-picked row,
        // while the screen stays open for another conversion.
        assertTrue(Image2PdfActivity.getImageList(screen).isEmpty());
        assertFalse(Image2PdfActivity.getImage2PdfAdapter(screen).getItem(order[0]).isChecked());
        assertFalse(screen.isFinishing());
    }

    /**
     * Builds two 100 by 50 pages filled red and then blue, so page order shows in the colours of
     * the output images.
     */
    private static File twoPagePdf(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (PDDocument doc = new PDDocument()) {
            for (java.awt.Color color : new java.awt.Color[]{java.awt.Color.RED, java.awt.Color.BLUE}) {
                PDPage page = new PDPage(new PDRectangle(100, 50));
                doc.addPage(page);
                // Each content stream is closed before the next page is added and before the save,
                // so every fill is written into the file.
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.setNonStrokingColor(color);
                    content.addRect(0, 0, 100, 50);
                    content.fill();
                }
            }
            doc.save(file);
        }
        return file;
    }

    private Pdf2ImgActivity openPdf2Img() throws Exception {
        HomeActivity home = openConvertPage();
        click(home.findViewById(R.id.clTopPdf2Image));
        return next(home, Pdf2ImgActivity.class);
    }

    /**
     * Waits for a non-empty list, then walks the rows until one has the given name, taps it and
     * confirms; the walk has no bound, so the name must be listed.
     */
    private static void pickPdf(Pdf2ImgActivity screen, String name) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rvList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int position = 0;
        while (!Pdf2ImgActivity.getPdf2ImgAdapter(screen).getItem(position).getName().equals(name)) {
            position++;
        }
        row(list, position).performClick();
        click(screen.findViewById(R.id.tvConfirm));
    }

    @Test
    public void turnsEachPdfPageIntoAnImage() throws Exception {
        twoPagePdf(new File(Environment.getExternalStorageDirectory(), "Documents/two.pdf"));
        Pdf2ImgActivity screen = openPdf2Img();
        // Confirm before any PDF is picked only toasts.
        click(screen.findViewById(R.id.tvConfirm));
        assertEquals(app.getString(R.string.choose_a_pdf), toast());

        pickPdf(screen, "two.pdf");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeSuccessDialog);
        // Outputs are named after the PDF with a 1-based page suffix, so two.pdf yields two_1.png
        // and two_2.png.
        Bitmap first = BitmapFactory.decodeFile(new File(changeFolder(), "two_1.png").getPath());
        Bitmap second = BitmapFactory.decodeFile(new File(changeFolder(), "two_2.png").getPath());
        // The centre pixel of each image must equal its page's fill, which shows that page order
        // is kept.
        assertEquals(Color.RED, first.getPixel(first.getWidth() / 2, first.getHeight() / 2));
        assertEquals(Color.BLUE, second.getPixel(second.getWidth() / 2, second.getHeight() / 2));

        // Cancel (kind 19 of the dispatcher) leaves the screen.
        click(shownDialog(ChangeSuccessDialog.class).findViewById(R.id.tvCancel));
        // Cancel on the success dialog finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDamagedPdfGivesNoImages() throws Exception {
        // The file has a PDF header but no valid body.
        File broken = new File(Environment.getExternalStorageDirectory(), "Documents/broken.pdf");
        broken.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("%PDF-1.4 not really".getBytes());
        }
        Pdf2ImgActivity screen = openPdf2Img();
        pickPdf(screen, "broken.pdf");
        // The success dialog still appears for a broken input, so the test checks the folder
        // instead.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChangeSuccessDialog);
        File[] made = changeFolder().listFiles();
        // listFiles returns null when the folder was never created, and that also counts as no
        // output.
        assertTrue(made == null || made.length == 0);
    }

    @Test
    public void convertedFilesOpenPreviewShareRenameAndDelete() throws Exception {
        // Home is opened before the files exist, so only the resume reload can show them.
        HomeActivity home = openConvertPage();
        File older = png(new File(changeFolder(), "older.png"), 20, Color.GREEN);
        // older is set one minute back, so the list puts newer.png first, as asserted below.
        older.setLastModified(System.currentTimeMillis() - 60_000);
        File newer = png(new File(changeFolder(), "newer.png"), 20, Color.BLUE);
        // Back from another app: the page reloads its list.
        homeController.pause().resume();
        // Lets the reload triggered by the resume deliver its rows.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = null;
        // The converted-files list belongs to the FileChangeFragment, found among Home's
        // fragments.
        for (androidx.fragment.app.Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof FileChangeFragment) {
                list = page.requireView().findViewById(R.id.rvList);
            }
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((android.widget.TextView) row(list, 0).findViewById(R.id.convert_item_name)).getText()
                .toString().equals("newer.png"));

        // Tapping a row opens the file with an ACTION_VIEW intent.
        row(list, 0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());

        click(row(list, 0).findViewById(R.id.ivMore));
        click(shownDialog(ChangeEditDialog.class).findViewById(R.id.tvSysPreview));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        click(row(list, 0).findViewById(R.id.ivMore));
        click(shownDialog(ChangeEditDialog.class).findViewById(R.id.tvShare));
        Intent share = shadowOf(home).getNextStartedActivity();
        // Share is wrapped in a chooser, whose EXTRA_INTENT holds the ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        click(row(list, 0).findViewById(R.id.ivMore));
        click(shownDialog(ChangeEditDialog.class).findViewById(R.id.tvRename));
        Dialog rename = shownDialog(RenameDialog.class);
        ((EditText) rename.findViewById(R.id.cetvName)).setText("renamed");
        // The typed name gets the original extension, so "renamed" becomes renamed.png, and the
        // row count stays at 2.
        click(rename.findViewById(R.id.tvConfirm));
        assertFalse(newer.exists());
        assertTrue(new File(changeFolder(), "renamed.png").exists());
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is older.png, so deleting it removes that file and leaves a single row.
        click(row(list, 1).findViewById(R.id.ivMore));
        click(shownDialog(ChangeEditDialog.class).findViewById(R.id.tvDelete));
        click(shownDialog(DeleteDialog.class).findViewById(R.id.tvConfirm));
        assertFalse(older.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.delsucc), toast());
    }
}
