/*
 * Checks the saved-edits gallery and its full-screen preview. It writes real PNGs into
 * appSaveFile, starts the activities through Robolectric, and reads back the adapter, started
 * intents and files on disk. The list test runs tap-to-preview, then select mode, then a confirmed
 * delete, in that order, because the same adapter and files carry from one step to the next. The
 * preview gets its path through the static DetailPicActivity.sPhotoPath, which must be set before
 * the activity is started.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.DetailPicActivity;
import flc.ast.activity.SavePhotoActivity;
import flc.ast.adapter.SaveAlbumAdapter;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Saved edits and their preview, each started by the intent Android uses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSavedTest extends PhotoTestBase {

    /** Saved edits: the images in appSaveFile, oldest first; a tap previews; select mode deletes the checked. */
    @Test
    public void savedPhotosListPreviewAndDelete() throws Exception {
        File older = new File(folder("appSaveFile"), "older.png");
        File newer = new File(folder("appSaveFile"), "newer.png");
        png(older);
        png(newer);
        // Explicit times fix the order no matter how fast the files were written. 1,000,000 ms is
        // older than 2,000,000 ms, so older.png must be item 0.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);
        SavePhotoActivity activity = start(SavePhotoActivity.class);
        RecyclerView list = activity.mDataBinding.rvPhotoList;
        SaveAlbumAdapter adapter = activity.saveAlbumAdapter;
        assertEquals(2, adapter.getItemCount());
        assertEquals(older.getPath(), adapter.getItem(0).path);

        // Outside select mode, a tap on row 1 opens the preview for newer.png. Its path travels
        // through the static field, not the intent.
        row(list, 1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailPicActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(newer.getPath(), DetailPicActivity.sPhotoPath);

        // The title's confirm icon switches the list into select mode, so the next tap on row 0
        // checks older.png instead of previewing it.
        activity.mDataBinding.includeTitle.ivConfirm.performClick();
        row(list, 0).performClick();
        activity.mDataBinding.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDeleteConfirm).performClick();
        // The delete finishes on the main looper, so the looper is drained before files and
        // adapter are checked.
        idle();
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals(1, adapter.getItemCount());
        // Once the delete is done, select mode ends and the bottom bar is hidden.
        assertEquals(View.GONE, activity.mDataBinding.bottomBar.getVisibility());
    }

    /** Preview: shows the image at the path it is given. */
    @Test
    public void previewShowsTheImage() throws Exception {
        File photo = new File(folder("appSaveFile"), "shown.png");
        png(photo);
        DetailPicActivity.sPhotoPath = photo.getPath();
        DetailPicActivity activity = start(DetailPicActivity.class);
        // The image loads after start, so the test polls until the view holds a drawable.
        waitFor(() -> activity.mDataBinding.photoView.getDrawable() != null);
        assertEquals("图片预览", activity.mDataBinding.itemTopPart.tvTitle.getText().toString());
    }
}
