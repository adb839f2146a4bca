// Stand-in for the Kuaishou (kwad) ad SDK type of the same name: called members only; no ads are served.
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(Object listener);
}
