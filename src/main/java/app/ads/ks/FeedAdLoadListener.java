/*
 * Receives feed-ad load results for a KsAdLoader. Errors go straight to the loader's callback,
 * while a successful load wraps the first non-null KsFeedAd in a FeedAdBridge and renders it, on
 * the UI thread when useMainThread is set.
 */
package app.ads.ks;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public final class FeedAdLoadListener implements KsLoadManager.FeedAdListener {
    public final KsAdLoader loader;

    public FeedAdLoadListener(KsAdLoader ksAdLoader) {
        this.loader = ksAdLoader;
    }

    @Override // com.kwad.sdk.api.KsLoadManager.FeedAdListener
    public final void onError(int i2, String str) {
        this.loader.callback.notifyAdFailed(i2, str);
    }

    @Override // com.kwad.sdk.api.KsLoadManager.FeedAdListener
    public final void onFeedAdLoad(List list) {
        KsAdLoader ksAdLoader = this.loader;
        if (list != null && !list.isEmpty()) {
            int size = list.size();
            // Only the first non-null ad is used, since both branches return right after it; a
            // list containing only nulls reports neither success nor failure.
            for (int i2 = 0; i2 < size; i2++) {
                KsFeedAd ksFeedAd = (KsFeedAd) list.get(i2);
                if (ksFeedAd != null) {
                    FeedAdBridge feedAdBridge = new FeedAdBridge(ksAdLoader, ksFeedAd, ksAdLoader.slotValueSet, ksAdLoader.gmAd);
                    if (ksAdLoader.useMainThread) {
                        AdUtils.runOnUiThread(new DelayedRunnable(feedAdBridge, 1));
                        return;
                    }
                    feedAdBridge.render();
                    return;
                }
            }
            return;
        }
        // A null or empty list is reported as failure code 80001 with a fixed message.
        ksAdLoader.callback.notifyAdFailed(80001, "load\u6210\u529f\uff0clist\u4e3a\u7a7a");
    }
}
