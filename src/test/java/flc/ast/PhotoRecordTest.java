/*
 * Drives the archive screens through Robolectric on real files. PhotoTestBase helpers build zips
 * and images in the app's named folders, then each test starts an activity, taps a row's edit
 * menu, and checks what lands on disk or which toast appears. Zip and unzip results show up later,
 * so every check polls with waitFor until the success dialog is showing or the latest toast equals
 * NO_PHOTO. Picked archives reach PhotoDecompressActivity as faked activity results. The last test
 * only creates folders, so every screen finds nothing to list.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.CompressRecordActivity;
import flc.ast.activity.DecompressRecordActivity;
import flc.ast.activity.PhotoDecompressActivity;
import flc.ast.activity.SavePhotoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.media.MediaInfo;

/**
 * The photo app's archive records and photo decompress (and the empty folders of saved edits and
 * the records), each screen started by the intent Android uses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoRecordTest extends PhotoTestBase {
    /**
     * The exact toast text the app shows when an opened archive holds no image. Tests compare the
     * latest toast to it, so it must match the app's string character for character.
     */
    private static final String NO_PHOTO = "解压失败，该压缩包不存在图片";

    /** Compress record: the zips in appCompressFile, oldest first; unzip reports whether the zip held images. */
    @Test
    public void compressRecordUnzipsAndReportsArchivesWithoutImages() throws Exception {
        // pics.zip holds one PNG entry and notes.zip only a text entry. The different last
        // arguments give the two archives a fixed order in the list.
        File pics = zip(folder("appCompressFile"), "pics.zip", "a.png", 1000);
        zip(folder("appCompressFile"), "notes.zip", "note.txt", 2000);
        CompressRecordActivity activity = start(CompressRecordActivity.class);
        RecyclerView list = activity.mDataBinding.rvCompressRecord;
        // Both archives are listed, including the one without images. Whether an archive has
        // images only matters once it is unzipped.
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 0 must be pics.zip, since its unzip is expected to put a.png into appDecompressFile.
        menu(list, 0, R.id.ivEdit).findViewById(R.id.tvDecompress).performClick();
        waitFor(() -> activity.mDialogSuccess != null && activity.mDialogSuccess.isShowing());
        assertTrue(new File(folder("appDecompressFile"), "a.png").isFile());
        // Unzipping leaves the source archive in place.
        assertTrue(pics.isFile());

        // Row 1 is notes.zip, which has no image entry. Instead of the success dialog, the app
        // shows the NO_PHOTO toast.
        menu(list, 1, R.id.ivEdit).findViewById(R.id.tvDecompress).performClick();
        waitFor(() -> NO_PHOTO.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Decompress record: the images in appDecompressFile; compress zips the chosen one into appCompressFile. */
    @Test
    public void decompressRecordZipsTheChosenImage() throws Exception {
        png(new File(folder("appDecompressFile"), "p.png"));
        // An empty non-image file in the same folder. The count of 1 below shows that the record
        // lists images only.
        new FileOutputStream(new File(folder("appDecompressFile"), "n.txt")).close();
        DecompressRecordActivity activity = start(DecompressRecordActivity.class);
        RecyclerView list = activity.mDataBinding.recordList;
        assertEquals(1, list.getAdapter().getItemCount());

        menu(list, 0, R.id.ivDecompressEdit).findViewById(R.id.tvCompress).performClick();
        waitFor(() -> activity.mDialogSuccess != null && activity.mDialogSuccess.isShowing());
        // appCompressFile held nothing before, so its single file is the new zip, and that zip's
        // entries must be exactly the chosen image.
        File[] zips = folder("appCompressFile").listFiles();
        assertEquals(1, zips.length);
        assertEquals("[p.png]", entries(zips[0]).toString());
    }

    /** Photo decompress: a picked archive is kept; unzip reports whether this archive held images. */
    @Test
    public void photoDecompressUnzipsThePickedArchive() throws Exception {
        // The files the picker returns sit in the cache dir, outside the app's folders, so the
        // screen's list stays empty until a result arrives.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "picked");
        File pics = zip(dir, "pics.zip", "b.png", 1000);
        File notes = zip(dir, "notes.zip", "note.txt", 2000);
        PhotoDecompressActivity activity = start(PhotoDecompressActivity.class);
        activity.mDataBinding.tvDocChoose.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Tapping choose starts the document selector by explicit class name for a result, with
        // zip among the requested MIME types.
        assertEquals("com.valtaza.doc.selector.DefDocSelActivity", pick.getComponent().getClassName());
        assertTrue(pick.getStringArrayListExtra("type").contains("application/zip"));

        // Each pick arrives as its own result. The second pick needs a fresh click, because each
        // click starts one request.
        picked(activity, pick, pics);
        activity.mDataBinding.tvDocChoose.performClick();
        picked(activity, shadowOf(activity).getNextStartedActivityForResult().intent, notes);
        RecyclerView list = activity.mDataBinding.rvPhotos;
        // Both picked archives are kept. Row 0 is pics.zip (its unzip yields b.png) and row 1 is
        // notes.zip.
        assertEquals(2, list.getAdapter().getItemCount());
        menu(list, 0, R.id.ivDecompressEdit).findViewById(R.id.tvDecompress).performClick();
        waitFor(() -> activity.mDialogSuccess != null && activity.mDialogSuccess.isShowing());
        assertTrue(new File(folder("appDecompressFile"), "b.png").isFile());

        menu(list, 1, R.id.ivDecompressEdit).findViewById(R.id.tvDecompress).performClick();
        waitFor(() -> NO_PHOTO.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Saved edits and both records on empty folders: each shows its empty view instead of the list. */
    @Test
    public void emptyFoldersShowTheEmptyView() {
        // Only appSaveFile is created here; the record folders may be absent. Either way, each
        // screen must show its empty view.
        folder("appSaveFile");
        assertEquals(View.VISIBLE, start(SavePhotoActivity.class).mDataBinding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, start(CompressRecordActivity.class).mDataBinding.noData.getVisibility());
        assertEquals(View.VISIBLE, start(DecompressRecordActivity.class).mDataBinding.notDataLayout.getVisibility());
    }

    /**
     * Fakes the selector's answer: a MediaInfo for the file goes under the "data" extra with
     * RESULT_OK. The main looper is then idled so the activity adds the entry before the test
     * reads the list.
     */
    private static void picked(PhotoDecompressActivity activity, Intent pick, File file) {
        MediaInfo info = new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified(),
                file.toURI().toString(), "application/zip");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("data", info));
        idle();
    }
}
