// Stand-in for the GroMore mediation adapter class of the same name (missing adapter package): called members only.
package app.mediation;

import com.qq.e.ads.banner2.UnifiedBannerView;

import mediation.Bridge;

public class GdtAdBridge {
    public Bridge mGMAd;
    public boolean hasNotified;
    public UnifiedBannerView bannerView;
    public GdtAdParams adParams;
    private int cpm;
    private String cpmLevel;

    public void setCpm(int cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }
}
