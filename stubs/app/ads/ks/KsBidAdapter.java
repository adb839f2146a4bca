// Stand-in for the Kuaishou ad adapter class of the same name (GroMore ks adapter): called members only.
package app.ads.ks;

import com.kwad.sdk.api.KsNativeAd;

public class KsBidAdapter {
    public KsNativeAd ad;

    /** No bid is made: the price is 0. */
    public double getCpm() {
        return 0;
    }
}
