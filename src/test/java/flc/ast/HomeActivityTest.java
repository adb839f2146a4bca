/*
 * Starts the launcher through StartApp's launcher class and intent. It checks that HomeActivity
 * holds five pages in a fixed order, with Home visible and its six labelled entries shown. Each
 * bottom-bar tab is then clicked, last to first, and only the matching page may be visible and
 * only the matching tab selected. Finally the activity is recreated, and the fragment manager must
 * hand back the same five pages rather than a second set.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.fragment.FileChangeFragment;
import flc.ast.fragment.FileCompressFragment;
import flc.ast.fragment.FileDecompressFragment;
import flc.ast.fragment.FileScanFragment;
import flc.ast.fragment.HomeFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The launcher opens on Home, and the bar switches to the Compress, Decompress, Convert and Scan pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensOnHomeAndBarSwitchesPages() throws Exception {
        ActivityController<?> controller = Robolectric.buildActivity(StartApp.launcherClass(),
                StartApp.launcherIntent()).setup();
        HomeActivity activity = (HomeActivity) controller.get();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Index i in kinds, pages and bar names the same page, so every loop below relies on the
        // fragment manager listing the pages in this order.
        Class<?>[] kinds = {HomeFragment.class, FileCompressFragment.class, FileDecompressFragment.class,
                FileChangeFragment.class, FileScanFragment.class};
        assertEquals(kinds.length, pages.size());
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], pages.get(i).getClass());
        }
        assertTrue(pages.get(0).isVisible());
        // The entry ids and expected labels are paired by index, so tvQQFolder must read "QQ
        // files" and tvCompress "Archives".
        int[] entries = {R.id.tvAudio, R.id.tvVideo, R.id.tvDoc, R.id.tvPicture, R.id.tvQQFolder, R.id.tvCompress};
        String[] texts = {"Audio", "Video", "Documents", "Pictures", "QQ files", "Archives"};
        for (int i = 0; i < entries.length; i++) {
            TextView entry = activity.findViewById(entries[i]);
            assertTrue(entry.isShown());
            assertEquals(texts[i], entry.getText().toString());
        }

        int[] bar = {R.id.tvHome, R.id.tvCompressPage, R.id.tvDecompressPage, R.id.tvChangePage, R.id.tvScanPage};
        // Walking backwards starts on Scan and ends on Home. Each click is therefore a real switch
        // away from the page shown before, not a no-op on the already visible Home page.
        for (int shown = bar.length - 1; shown >= 0; shown--) {
            activity.findViewById(bar[shown]).performClick();
            for (int i = 0; i < bar.length; i++) {
                assertEquals(i == shown, pages.get(i).isVisible());
                assertEquals(i == shown, activity.findViewById(bar[i]).isSelected());
            }
        }
        // Home was the last tab clicked, so the Scan page at index 4 must be hidden again.
        assertFalse(pages.get(4).isVisible());

        // Recreated (a theme or other configuration change), it takes back the restored pages.
        HomeActivity recreated = (HomeActivity) controller.recreate().get();
        List<Fragment> restored = recreated.getSupportFragmentManager().getFragments();
        // Five pages rather than ten shows the recreated activity reuses the restored fragments
        // instead of adding a new set on top of them.
        assertEquals(kinds.length, restored.size());
        recreated.findViewById(R.id.tvScanPage).performClick();
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(i == 4, restored.get(i).isVisible());
        }
    }
}
