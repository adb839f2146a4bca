// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
package stark.common.core.splash;

import android.app.Activity;

public class ADBaseSplashActivity extends Activity {
    public void goToMainActivity() {
        finish();
    }
}
