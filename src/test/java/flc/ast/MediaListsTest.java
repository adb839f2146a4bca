/*
 * Drives the Audio, Video and Picture screens the way a user reaches them. openFromHome grants
 * storage access, registers the providers and resets the click guard, then taps a Home entry,
 * builds the started screen from the captured intent and waits for its list. Files created with
 * put must then appear filtered by type. tapRow and tapInDialog follow a row tap or menu choice to
 * the intent it sends. names flattens the list into comma-joined file names, so checks that do not
 * depend on order can use contains. MediaRulesTest reuses these helpers, so both files depend on
 * their setup order.
 */
package flc.ast;

import static flc.ast.TestUtils.put;
import static flc.ast.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.UtilsFileProvider;

import flc.ast.activity.AudioActivity;
import flc.ast.activity.CompressSetActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;


import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import stark.common.basic.utils.FastClickUtil;

/** Audio, video and pictures from Home's entries, and opening a file from a list. */
@RunWith(RobolectricTestRunner.class)
public class MediaListsTest {

    /** Taps Home's entry (storage access granted) and starts the screen it asks for, with its list loaded. */
    static <T extends Activity> T openFromHome(int entry, Class<T> screen) throws Exception {
        // Granting both all-files access and the legacy write permission lets the screen skip its
        // permission prompt whichever of the two it checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("storage");
        // Each test is a new process: no earlier tap (the clock starts again at the same time).
        Field lastClick = FastClickUtil.class.getDeclaredField("sLastClick");
        lastClick.setAccessible(true);
        // Half of Long.MIN_VALUE is far in the past, so the first tap passes the guard. It also
        // leaves room for a subtraction such as now minus it without the long overflowing into a
        // negative number.
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // The device creates the app's providers when its process starts; Robolectric does not.
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        // Registering the real MediaProvider under MediaStore's authority gives the screens' media
        // queries a provider to answer them.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY,
                Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY));
        Activity home = Robolectric.buildActivity(StartApp.launcherClass(), StartApp.launcherIntent()).setup().get();
        home.findViewById(entry).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The captured intent is only inspected here and never launched. The screen is built from
        // it on the next line so it receives the same extras.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The wait ends when rows arrive or when the empty view shows. A screen with no matching
        // files therefore returns instead of timing out.
        waitFor(() -> list.getAdapter().getItemCount() > 0 || activity.findViewById(R.id.tvNoData).isShown());
        return activity;
    }

    /** Taps a view of row position (the row itself when id is 0), past the fast-click guard. */
    static void tapRow(Activity activity, int position, int id) {
        // Moving the clock one second before every tap keeps consecutive taps apart, so the
        // fast-click guard does not swallow them.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.rvList);
        // Rows are only bound after measure and layout. The fixed 1080 by 4000 size lets
        // findViewHolderForAdapterPosition return a bound holder instead of null for rows that fit
        // in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Taps a view of the dialog showing last. */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    static String names(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // The adapter holds MediaInfo for audio and video and SelectMediaEntity otherwise.
            // Either way only the file name is kept, with a comma before every name except the
            // first.
            Object item = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i);
            String path = item instanceof stark.common.basic.media.MediaInfo
                    ? ((stark.common.basic.media.MediaInfo) item).getPath()
                    : ((com.valtaza.picselect.entity.SelectMediaEntity) item).getPath();
            names.append(names.length() == 0 ? "" : ",").append(new File(path).getName());
        }
        return names.toString();
    }

    @Test
    public void audioEntryListsTheAudioFilesAndTapOpensOne() throws Exception {
        put("Music/song.mp3");
        put("Download/voice.wav");
        put("Download/notes.txt");
        AudioActivity audio = openFromHome(R.id.tvAudio, AudioActivity.class);
        String names = names(audio.findViewById(R.id.rvList));
        // notes.txt is on storage too, so exactly two names shows the audio list keeps only the
        // sound files.
        assertEquals(2, names.split(",").length);
        assertTrue(names.contains("song.mp3") && names.contains("voice.wav"));

        // The test does not fix the list order, so the song's row is found from whichever name
        // comes first.
        int song = names.startsWith("song") ? 0 : 1;
        tapRow(audio, song, 0);
        Intent view = shadowOf(audio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/x-mpeg", view.getType());
        // A content scheme rather than file shows the file is handed out through a provider URI.
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith("Music/song.mp3"));
    }

    @Test
    public void videoEntryListsTheVideosAndTheMenuSharesOne() throws Exception {
        put("DCIM/clip.mp4");
        put("DCIM/photo.jpg");
        VideoActivity video = openFromHome(R.id.tvVideo, VideoActivity.class);
        assertEquals("clip.mp4", names(video.findViewById(R.id.rvList)));

        tapRow(video, 0, R.id.ivItemMore);
        tapInDialog(R.id.tvShare);
        Intent chooser = shadowOf(video).getNextStartedActivity();
        // The share goes through a chooser, so the real ACTION_SEND intent is the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("DCIM/clip.mp4"));
    }

    @Test
    public void pictureEntryListsThePicturesAndTheMenuCompressesOne() throws Exception {
        File photo = put("Pictures/photo.jpg");
        put("Music/song.mp3");
        PictureActivity pictures = openFromHome(R.id.tvPicture, PictureActivity.class);
        assertEquals("photo.jpg", names(pictures.findViewById(R.id.rvList)));

        tapRow(pictures, 0, R.id.ivItemMore);
        tapInDialog(R.id.tvCompress);
        Intent compress = shadowOf(pictures).getNextStartedActivity();
        assertNotNull(compress);
        assertEquals(CompressSetActivity.class.getName(), compress.getComponent().getClassName());
        // The compress screen's input is the static sCompressFilePath, set by the menu, so the
        // check is on that field rather than on the intent.
        assertEquals(photo.getPath(), CompressSetActivity.sCompressFilePath);
    }
}
