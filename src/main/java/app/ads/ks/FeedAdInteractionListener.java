/*
 * Forwards feed-ad interaction callbacks to the bridge's mGMAd. Each forwarding callback builds a
 * SparseArray, passes it with an event code to h_2.l, and then hands the same array to
 * mGMAd.apply. The download-tips dialog callbacks forward nothing.
 */
package app.ads.ks;

import android.util.SparseArray;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdInteractionListener implements KsFeedAd.AdInteractionListener {
    public final FeedAdBridge bridge;

    public FeedAdInteractionListener(FeedAdBridge feedAdBridge) {
        this.bridge = feedAdBridge;
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public final void onAdClicked() {
        FeedAdBridge feedAdBridge = this.bridge;
        // When the bridge has no mGMAd, the click is dropped and no array is built.
        if (feedAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            // Only the first argument differs among the three forwarding callbacks: 1009 here,
            // 1008 for show and 1014 for dislike.
            com.kwad.sdk.core.videocache.a.h_2.l(1009, sparseArray, -99999987, -99999985, Void.class);
            feedAdBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public final void onAdShow() {
        FeedAdBridge feedAdBridge = this.bridge;
        if (feedAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(1008, sparseArray, -99999987, -99999985, Void.class);
            feedAdBridge.mGMAd.apply(sparseArray);
        }
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public final void onDislikeClicked() {
        FeedAdBridge feedAdBridge = this.bridge;
        if (feedAdBridge.mGMAd != null) {
            SparseArray<Object> sparseArray = new SparseArray<>();
            com.kwad.sdk.core.videocache.a.h_2.l(1014, sparseArray, -99999987, -99999985, Void.class);
            feedAdBridge.mGMAd.apply(sparseArray);
        }
    }

    /**
     * The download-tips dialog show and dismiss events are not forwarded to mGMAd.
     */
    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public final void onDownloadTipsDialogShow() {
    }
}
