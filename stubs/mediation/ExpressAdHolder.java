// Stand-in for the GroMore mediation adapter class of the same name (missing adapter package): called members only.
package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class ExpressAdHolder extends MediationBaseAdBridge {
    public String tag = "TMe";
}
