// Stand-in for the Kuaishou (kwad) ad SDK type of the same name: called members only; no ads are served.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    View getFeedView(Context context);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();
    }

    interface AdRenderListener {
        void onAdRenderFailed(int code, String msg);

        void onAdRenderSuccess(View view);
    }
}
