/*
 * Before each test two PNGs are written to DCIM with different modified times, and write access is
 * granted. The tests drive PhoneAlbumActivity in browse, single-pick and import modes,
 * PhotoCompressActivity's import-then-zip path, and the entries of DocFragment and PicFragment.
 * PhoneAlbumActivity.enterType is a static mode field rather than an intent extra. Each test
 * therefore sets it before the album starts, or reads the value an entry left in it. Native
 * graphics mode lets the PNGs be really encoded and decoded.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.CompressRecordActivity;
import flc.ast.activity.DecompressRecordActivity;
import flc.ast.activity.DetailPicActivity;
import flc.ast.activity.FilterActivity;
import flc.ast.activity.PhoneAlbumActivity;
import flc.ast.activity.PhotoCompressActivity;
import flc.ast.activity.SavePhotoActivity;
import flc.ast.fragment.DocFragment;
import flc.ast.fragment.PicFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The album, photo compress and the two entry fragments, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAlbumTest extends PhotoTestBase {
    private File older;
    private File newer;

    @Before
    public void photosOnStorage() throws Exception {
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        older = new File(dcim, "older.png");
        newer = new File(dcim, "newer.png");
        png(older);
        png(newer);
        // 1,000,000 ms against 2,000,000 ms makes newer.png the later file. A newest-first list
        // therefore shows newer.png at row 0 and older.png at row 1.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Album browse (enterType 2): newest first; a tap previews; select mode deletes from storage. */
    @Test
    public void albumListsPreviewsAndDeletes() throws Exception {
        PhoneAlbumActivity activity = album(2);
        RecyclerView grid = activity.mDataBinding.rvPhotoList;
        // Row 0 being newer.png proves the newest-first order.
        assertEquals(newer.getPath(), activity.phoneAlbumAdapter.getItem(0).getPath());

        row(grid, 0).performClick();
        assertEquals(DetailPicActivity.class.getName(), next(activity).getComponent().getClassName());
        // DetailPicActivity gets its photo through the static sPhotoPath, which the tap sets
        // before starting it.
        assertEquals(newer.getPath(), DetailPicActivity.sPhotoPath);

        // In browse mode the title's confirm button switches to select mode, so the next tap on
        // row 1 (older.png) selects it instead of previewing it.
        activity.mDataBinding.includeTitle.ivConfirm.performClick();
        row(grid, 1).performClick();
        activity.mDataBinding.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDeleteConfirm).performClick();
        // Deletion finishes after the confirm tap returns, so the test waits for one remaining row
        // before checking storage.
        waitFor(() -> activity.phoneAlbumAdapter.getItemCount() == 1);
        assertFalse(older.exists());
        assertTrue(newer.exists());
    }

    /** Album edit pick (enterType 5): one photo at most; confirm starts the filter screen on it. */
    @Test
    public void albumPickStartsTheEditScreen() throws Exception {
        PhoneAlbumActivity activity = album(5);
        RecyclerView grid = activity.mDataBinding.rvPhotoList;
        // Row 1 (older.png) is picked first, and the tap on row 0 is refused with a toast, so the
        // confirmed photo is still the older one.
        row(grid, 1).performClick();
        row(grid, 0).performClick();
        assertEquals("最多只能选择一张图片", ShadowToast.getTextOfLatestToast());

        activity.mDataBinding.includeTitle.ivConfirm.performClick();
        assertEquals(FilterActivity.class.getName(), next(activity).getComponent().getClassName());
        // FilterActivity receives the picked path through the static enhancePath.
        assertEquals(older.getPath(), FilterActivity.enhancePath);
    }

    /** Photo compress: a photo imported through the album (enterType 10) is kept, and compress zips it. */
    @Test
    public void photoCompressImportsAndZips() throws Exception {
        PhotoCompressActivity activity = start(PhotoCompressActivity.class);
        assertEquals(View.VISIBLE, activity.mDataBinding.layoutEmpty.getVisibility());
        activity.mDataBinding.tvInputAlbum.performClick();
        // The album is started for a result. Its request intent is kept so the result can later be
        // delivered back to this same request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The import button leaves enterType at 10 before the album starts.
        assertEquals(10, PhoneAlbumActivity.enterType);

        PhoneAlbumActivity album = Robolectric.buildActivity(PhoneAlbumActivity.class, pick).setup().get();
        waitFor(() -> album.phoneAlbumAdapter.getItemCount() == 2);
        row(album.mDataBinding.rvPhotoList, 1).performClick();
        album.mDataBinding.includeTitle.ivConfirm.performClick();
        // The album sets RESULT_OK and finishes itself once the pick is confirmed.
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertTrue(album.isFinishing());

        // The result data is null yet the list gains the photo, so the pick reaches
        // PhotoCompressActivity without travelling in the result intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        RecyclerView list = activity.mDataBinding.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        // The tvCompress choice in row 0's ivEdit menu starts compression. The success dialog
        // showing marks the zip as written.
        menu(list, 0, R.id.ivEdit).findViewById(R.id.tvCompress).performClick();
        waitFor(() -> activity.mDialogSuccess != null && activity.mDialogSuccess.isShowing());
        File[] zips = folder("appCompressFile").listFiles();
        assertEquals(1, zips.length);
        // The single zip in appCompressFile must hold exactly older.png, the photo picked at row
        // 1.
        assertEquals("[older.png]", entries(zips[0]).toString());
    }

    /** Each entry of the two fragments starts its screen once the permission is granted. */
    @Test
    public void fragmentEntriesStartTheirScreens() {
        AppCompatActivity host = host(new DocFragment());
        int[] docEntries = {R.id.ivCompressRecord, R.id.ivDecompressRecord, R.id.ivSavePhoto, R.id.ivPhoneAlbum};
        Class<?>[] docScreens = {CompressRecordActivity.class, DecompressRecordActivity.class,
                SavePhotoActivity.class, PhoneAlbumActivity.class};
        for (int i = 0; i < docEntries.length; i++) {
            host.findViewById(docEntries[i]).performClick();
            assertEquals(docScreens[i].getName(), next(host).getComponent().getClassName());
        }
        // DocFragment's album entry, the last one clicked, opens the album in browse mode,
        // enterType 2.
        assertEquals(2, PhoneAlbumActivity.enterType);

        host = host(new PicFragment());
        int[] picEntries = {R.id.ivLongMerge, R.id.ivSticker, R.id.ivAddText, R.id.ivFilter, R.id.ivNineGrid,
                R.id.ivTailor, R.id.ivAddBackground, R.id.ivGraffiti};
        // types[i] is the enterType PicFragment's entry i must leave before starting the album.
        // Value 2 is absent because browse mode belongs to DocFragment's album entry.
        int[] types = {1, 3, 4, 5, 6, 7, 8, 9};
        for (int i = 0; i < picEntries.length; i++) {
            host.findViewById(picEntries[i]).performClick();
            assertEquals(PhoneAlbumActivity.class.getName(), next(host).getComponent().getClassName());
            assertEquals(types[i], PhoneAlbumActivity.enterType);
        }
    }

    private PhoneAlbumActivity album(int enterType) throws Exception {
        // Set before start because the screen reads this static mode while it is created.
        PhoneAlbumActivity.enterType = enterType;
        PhoneAlbumActivity activity = start(PhoneAlbumActivity.class);
        // Both DCIM photos must be listed before any test taps rows.
        waitFor(() -> activity.phoneAlbumAdapter.getItemCount() == 2);
        return activity;
    }

    private static AppCompatActivity host(Fragment fragment) {
        // get() before setup returns the activity before onCreate, so the app theme set here is in
        // place before anything is inflated.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        // commitNow attaches the fragment synchronously, so its entry views can be found right
        // after this call.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static Intent next(Activity activity) {
        // Runs pending main-looper work first, since a click may post the activity start rather
        // than make it at once.
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
