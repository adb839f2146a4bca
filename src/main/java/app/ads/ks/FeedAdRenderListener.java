/*
 * Reports the render outcome of a FeedAdBridge to its loader's callback; on success it stores the
 * feed view on the bridge before notifying.
 */
package app.ads.ks;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdRenderListener implements KsFeedAd.AdRenderListener {
    public final FeedAdBridge bridge;

    public FeedAdRenderListener(FeedAdBridge feedAdBridge) {
        this.bridge = feedAdBridge;
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdRenderListener
    public final void onAdRenderFailed(int i2, String str) {
        this.bridge.loader.callback.notifyAdFailed(i2, str);
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdRenderListener
    public final void onAdRenderSuccess(View view) {
        FeedAdBridge feedAdBridge = this.bridge;
        Context context = (Context) feedAdBridge.loader.contextRef.get();
        // When the loader's context reference yields null, the rendered view's context is used
        // instead.
        if (context == null && view != null) {
            context = view.getContext();
        }
        KsFeedAd ksFeedAd = feedAdBridge.feedAd;
        // If no context can be found, feedView stays unset, but success is still reported.
        if (ksFeedAd != null && context != null) {
            feedAdBridge.feedView = ksFeedAd.getFeedView(context);
        }
        feedAdBridge.loader.callback.notifyAdSuccess(feedAdBridge, feedAdBridge.mGMAd);
    }
}
