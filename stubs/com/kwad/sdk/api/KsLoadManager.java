// Stand-in for the Kuaishou (kwad) ad SDK type of the same name: called members only; no ads are served.
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List list);
    }

    interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List list);
    }
}
