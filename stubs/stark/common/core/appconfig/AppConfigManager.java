// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
// Ads are not shown: the ad switch answers "disabled".
package stark.common.core.appconfig;

import android.app.Activity;

public final class AppConfigManager {
    private static final AppConfigManager INSTANCE = new AppConfigManager();

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdDisabled(Activity activity) {
        return true;
    }

    public boolean isAdAllowed() {
        return false;
    }
}
