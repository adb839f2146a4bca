// Stand-in for the Kuaishou ad adapter class of the same name (GroMore ks adapter): called members only.
package app.ads.ks;

import android.view.View;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsFeedAd;

import mediation.Bridge;

public class FeedAdBridge {
    public final KsAdLoader loader;
    public KsFeedAd feedAd;
    public View feedView;
    public Bridge mGMAd;

    public FeedAdBridge(KsAdLoader loader, KsFeedAd feedAd, MediationAdSlotValueSet valueSet, Bridge gmAd) {
        this.loader = loader;
        this.feedAd = feedAd;
        this.mGMAd = gmAd;
    }

    public void render() {
        new FeedAdRenderListener(this).onAdRenderSuccess(null);
    }
}
