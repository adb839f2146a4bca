package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import flc.ast.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F0: the launcher opens on Home, and the bar shows each joined page. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensOnHomeAndBarShowsItsPages() throws Exception {
        HomeActivity activity = (HomeActivity) Robolectric.buildActivity(StartApp.launcherClass(),
                StartApp.launcherIntent()).setup().get();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
        int[] entries = {R.id.tvAudio, R.id.tvVideo, R.id.tvDoc, R.id.tvPicture, R.id.tvQQFolder, R.id.tvCompress};
        String[] texts = {"Audio", "Video", "Documents", "Pictures", "QQ files", "Archives"};
        for (int i = 0; i < entries.length; i++) {
            TextView entry = activity.findViewById(entries[i]);
            assertTrue(entry.isShown());
            assertEquals(texts[i], entry.getText().toString());
        }
        assertTrue(activity.findViewById(R.id.etSearch).isShown());

        activity.findViewById(R.id.tvHome).performClick();
        assertTrue(home.isVisible());
        assertTrue(activity.findViewById(R.id.tvHome).isSelected());
    }
}
