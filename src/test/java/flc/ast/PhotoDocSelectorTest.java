/*
 * Writes a zip, a rar and a PNG to Download, then builds DefDocSelActivity with a type extra
 * listing the zip and rar MIME types. Only the two archives may be listed. Tapping one must finish
 * the picker with RESULT_OK and put the archive's MediaInfo under "data".
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.doc.selector.DefDocSelActivity;
import com.valtaza.doc.selector.DefDocSelFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import stark.common.basic.media.MediaInfo;

/** The archive picker, started with the extras DefDocSelActivity.selCompressFile puts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoDocSelectorTest extends PhotoTestBase {

    @Test
    public void listsArchivesAndReturnsTheTappedOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        File zip = zip(dir, "a.zip", "x.png", 2000);
        zip(dir, "b.rar", "y.png", 1000);
        // c.png exists only to be left out by the MIME filter.
        png(new File(dir, "c.png"));
        // The host's answers: the shared storage volume is known and all-files access is granted.
        ShadowEnvironment.addExternalDir("emulated");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefDocSelActivity.class)
                .putStringArrayListExtra("type", new ArrayList<>(Arrays.asList("application/zip",
                        "application/x-rar-compressed")));
        DefDocSelActivity activity = Robolectric.buildActivity(DefDocSelActivity.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = ((DefDocSelFragment) fragment).mDataBinding.rv;
        // Two rows rather than three shows the PNG was filtered out.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // The assertion below expects row 0 to be a.zip, so it relies on the picker listing that
        // archive first.
        row(list, 0).performClick();
        // Lets the posted result and finish run before the shadow is inspected.
        idle();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(zip.getPath(), ((MediaInfo) shadow.getResultIntent().getSerializableExtra("data")).getPath());
        assertEquals(true, activity.isFinishing());
    }
}
