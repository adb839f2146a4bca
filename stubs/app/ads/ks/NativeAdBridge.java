// Stand-in for the Kuaishou ad adapter class of the same name (GroMore ks adapter): called members only.
package app.ads.ks;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsNativeAd;

import mediation.Bridge;

public class NativeAdBridge {
    public KsNativeAd nativeAd;

    /** Only the ad is read back. */
    public NativeAdBridge(KsAdLoader loader, KsNativeAd nativeAd, MediationAdSlotValueSet valueSet, Bridge gmAd) {
        this.nativeAd = nativeAd;
    }
}
