// Stand-in for the ad SDK listener interface of the same name (missing adapter package): the members its implementors override.
package splash;

import android.widget.FrameLayout;

import launch.SplashListener;

import stark.common.core.splash.ADBaseSplashActivity;

public interface SplashAdProvider {
    boolean isReady();

    void showSplashAd(ADBaseSplashActivity activity, FrameLayout container, String adId, SplashListener listener);
}
