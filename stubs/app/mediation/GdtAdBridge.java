// Stand-in for the GroMore mediation adapter class of the same name (missing adapter package): called members only.
package app.mediation;

import com.qq.e.ads.banner2.UnifiedBannerView;

import mediation.Bridge;

public class GdtAdBridge {
    public Bridge mGMAd;
    public boolean hasNotified;
    public UnifiedBannerView bannerView;
    public GdtAdParams adParams;

    /** No bidding takes place, so the price is not kept. */
    public void setCpm(int cpm) {
    }

    public void setCpmLevel(String cpmLevel) {
    }
}
