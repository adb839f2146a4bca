// Stand-in for the Kuaishou ad adapter class of the same name (GroMore ks adapter): called members only.
package app.ads.ks;

import com.kwad.sdk.api.KsNativeAd;

public class KsBidAdapter {
    public KsNativeAd ad;
    private double cpm;

    public double getCpm() {
        return cpm;
    }
}
