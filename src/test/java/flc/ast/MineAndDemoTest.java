/*
 * Starts MineActivity and DemoActivity directly and checks their wiring. Each Mine entry starts
 * its screen: privacy and feedback go through BaseWebviewActivity with an asset URL, and about
 * goes to DefAboutActivity. The settings entry appears only once the personal-recommend preference
 * is true. utilcode is set up again before every test so it uses that test's application.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.valtaza.more.MorePrefUtil;
import com.valtaza.more.about.DefAboutActivity;

import csxm.jyszj.sjfsvff.ui.demo.DemoActivity;

import flc.ast.activity.MineActivity;
import flc.ast.activity.SettingActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import stark.common.basic.base.BaseWebviewActivity;

/** Mine and Demo, each started by the intent Android would use. */
@RunWith(RobolectricTestRunner.class)
public class MineAndDemoTest {

    /** utilcode keeps the first application it saw; each test runs in a new one. */
    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Moves the clock one second first so back-to-back clicks are not dropped as fast clicks, then
     * returns the intent the click started, or null if none.
     */
    private static Intent clickAndGetStarted(Activity activity, int id) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mineEntriesOpenTheirScreensAndSettingsFollowsThePreference() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // With the preference still unset, the settings entry starts hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.ivSetting).getVisibility());

        Intent privacy = clickAndGetStarted(mine, R.id.ivCopyRight);
        assertEquals(BaseWebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", privacy.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        Intent feedback = clickAndGetStarted(mine, R.id.ivSuggestion);
        assertEquals("file:///android_asset/feedback.html", feedback.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        Intent about = clickAndGetStarted(mine, R.id.ivAbout);
        assertEquals(DefAboutActivity.class.getName(), about.getComponent().getClassName());

        // commit writes synchronously, so the new MineActivity built next reads true when it is
        // created. The first instance has already chosen its visibility and is not checked again.
        RuntimeEnvironment.getApplication().getSharedPreferences(MorePrefUtil.PREFS, 0).edit()
                .putBoolean(MorePrefUtil.KEY_SHOW_PERSONAL_RECOMMEND, true).commit();
        MineActivity offered = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals(View.VISIBLE, offered.findViewById(R.id.ivSetting).getVisibility());
        Intent setting = clickAndGetStarted(offered, R.id.ivSetting);
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
    }

    @Test
    public void demoShowsItsLayout() {
        DemoActivity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
        ViewGroup content = demo.findViewById(android.R.id.content);
        // A single child under android.R.id.content is the layout the activity set.
        assertEquals(1, content.getChildCount());
    }
}
