// Stand-in for the GroMore mediation adapter class of the same name (missing adapter package): called members only.
package app.mediation;

import mediation.Bridge;

public class GdtAdParams {
    public AdLoader adLoader;

    public interface AdLoader {
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(GdtAdBridge bridge, Bridge gmAd);

        void notifyAdFailed(int code, String msg);
    }
}
