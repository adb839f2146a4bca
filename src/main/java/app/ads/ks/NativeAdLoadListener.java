/*
 * Receives native-ad load results for a KsAdLoader. Unlike the feed path, there is no render step:
 * the first non-null KsNativeAd is wrapped in a NativeAdBridge and reported as a success directly.
 */
package app.ads.ks;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public final class NativeAdLoadListener implements KsLoadManager.NativeAdListener {
    public final KsAdLoader loader;

    public NativeAdLoadListener(KsAdLoader ksAdLoader) {
        this.loader = ksAdLoader;
    }

    @Override // com.kwad.sdk.api.KsLoadManager.NativeAdListener
    public final void onError(int i2, String str) {
        this.loader.callback.notifyAdFailed(i2, str);
    }

    @Override // com.kwad.sdk.api.KsLoadManager.NativeAdListener
    public final void onNativeAdLoad(List list) {
        KsAdLoader ksAdLoader = this.loader;
        // A null or empty list is reported as failure code 80001 with a fixed message.
        if (list == null || list.isEmpty()) {
            ksAdLoader.callback.notifyAdFailed(80001, "load\u6210\u529f\uff0clist\u4e3a\u7a7a");
            return;
        }
        int size = list.size();
        // Only the first non-null ad is reported; a list containing only nulls produces no
        // callback at all.
        for (int i2 = 0; i2 < size; i2++) {
            KsNativeAd ksNativeAd = (KsNativeAd) list.get(i2);
            if (ksNativeAd != null) {
                ksAdLoader.callback.notifyAdSuccess(new NativeAdBridge(ksAdLoader, ksNativeAd, ksAdLoader.slotValueSet, ksAdLoader.gmAd), ksAdLoader.gmAd);
                return;
            }
        }
    }
}
