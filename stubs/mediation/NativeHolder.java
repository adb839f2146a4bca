// Stand-in for the GroMore mediation adapter class of the same name (missing adapter package): called members only.
package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class NativeHolder extends MediationBaseAdBridge {
    public void notifyOnClickAd() {
    }

    public void notifyOnShowAd() {
    }
}
