/*
 * Checks the rules shared by the media lists, using MediaListsTest's helpers. Edit mode caps the
 * selection at ten and warns on an eleventh, cancel clears the selection, and select all takes at
 * most ten rows and unticks the rest. The row menu's rename and delete must change both the file
 * on storage and the row. Rename and delete finish later than the tap, so each test waits on names
 * until the list matches before checking the files.
 */
package flc.ast;

import static flc.ast.MediaListsTest.names;
import static flc.ast.MediaListsTest.openFromHome;
import static flc.ast.MediaListsTest.tapInDialog;
import static flc.ast.MediaListsTest.tapRow;
import static flc.ast.TestUtils.put;
import static flc.ast.TestUtils.tap;
import static flc.ast.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import flc.ast.activity.AudioActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the media lists rest on: the 10-item selection, rename, delete and batch delete. */
@RunWith(RobolectricTestRunner.class)
public class MediaRulesTest {

    @Test
    public void editModeRefusesTheEleventhItemAndCancelDropsTheSelection() throws Exception {
        for (int i = 0; i < 11; i++) {
            put("Pictures/p" + i + ".png");
        }
        PictureActivity pictures = openFromHome(R.id.tvPicture, PictureActivity.class);
        tap(pictures, R.id.tvEdit);
        // Eleven taps on eleven rows: the first ten are ticked, and the eleventh (position 10) is
        // refused with a toast.
        for (int i = 0; i < 11; i++) {
            tapRow(pictures, i, 0);
        }
        List<?> selected = PictureActivity.getListBean(pictures);
        assertEquals(10, selected.size());
        assertFalse(PictureActivity.getPicAdapter(pictures).getItem(10).isChecked());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("At most 10 items can be selected", toast.getText().toString());

        // Cancelling and entering edit mode again must start from an empty selection, so the row
        // refused earlier becomes the only one taken.
        tap(pictures, R.id.tvCancel);
        tap(pictures, R.id.tvEdit);
        tapRow(pictures, 10, 0);
        assertEquals(1, PictureActivity.getListBean(pictures).size());
    }

    /** Select all unticks a row past the tenth that was ticked before, as it does not take it. */
    @Test
    public void selectAllUnticksTheRowsItDoesNotTake() throws Exception {
        for (int i = 0; i < 12; i++) {
            put("Movies/v" + i + ".mp4");
        }
        VideoActivity video = openFromHome(R.id.tvVideo, VideoActivity.class);
        tap(video, R.id.tvEdit);
        // Row 11 is ticked first and select all comes after. This shows select all takes ten rows
        // and drops the earlier tick on the twelfth instead of keeping it as an eleventh.
        tapRow(video, 11, 0);
        tap(video, R.id.tvSelectAll);
        assertEquals(10, VideoActivity.getListBean(video).size());
        assertFalse(VideoActivity.getVideoAdapter(video).getItem(11).isChecked());
    }

    @Test
    public void renameFromTheMenuRenamesTheFileAndTheRow() throws Exception {
        File song = put("Music/song.mp3");
        AudioActivity audio = openFromHome(R.id.tvAudio, AudioActivity.class);
        tapRow(audio, 0, R.id.ivItemMenu);
        tapInDialog(R.id.tvRename);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.cetvName)).setText("tune");
        // The name was typed without an extension, yet the file becomes tune.mp3, so rename keeps
        // the old extension.
        tapInDialog(R.id.tvConfirm);
        RecyclerView list = audio.findViewById(R.id.rvList);
        waitFor(() -> names(list).equals("tune.mp3"));
        assertFalse(song.exists());
        assertTrue(new File(song.getParentFile(), "tune.mp3").exists());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFileAndTheRow() throws Exception {
        File clip = put("Movies/clip.mp4");
        File other = put("Movies/other.mp4");
        VideoActivity video = openFromHome(R.id.tvVideo, VideoActivity.class);
        RecyclerView list = video.findViewById(R.id.rvList);
        int position = names(list).startsWith("clip") ? 0 : 1;
        tapRow(video, position, R.id.ivItemMore);
        tapInDialog(R.id.tvDelete);
        // The delete entry only opens a confirm dialog; the file stays on storage until tvConfirm
        // is tapped.
        assertTrue(clip.exists());
        tapInDialog(R.id.tvConfirm);
        waitFor(() -> names(list).equals("other.mp4"));
        assertFalse(clip.exists());
        assertTrue(other.exists());
    }

    @Test
    public void batchDeleteRemovesTheSelectedFiles() throws Exception {
        put("Pictures/a.jpg");
        put("Pictures/b.jpg");
        put("Pictures/c.jpg");
        PictureActivity pictures = openFromHome(R.id.tvPicture, PictureActivity.class);
        RecyclerView list = pictures.findViewById(R.id.rvList);
        // The third name is read before editing because rows 0 and 1 are the ones deleted,
        // whatever order the list uses.
        String kept = names(list).split(",")[2];
        tap(pictures, R.id.tvEdit);
        tapRow(pictures, 0, 0);
        tapRow(pictures, 1, 0);
        tap(pictures, R.id.tvDelete);
        waitFor(() -> names(list).equals(kept));
        // A single file left in Pictures proves both selected files were removed from storage, not
        // only from the list.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Pictures").list().length);
    }
}
