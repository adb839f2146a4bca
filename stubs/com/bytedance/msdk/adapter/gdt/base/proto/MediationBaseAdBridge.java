// Stand-in for the GroMore (bytedance msdk) mediation adapter type of the same name: called members only.
package com.bytedance.msdk.adapter.gdt.base.proto;

import mediation.Bridge;

public class MediationBaseAdBridge {
    public Bridge mGMAd;

    public int getRewardAmount() {
        return 0;
    }

    public String getRewardName() {
        return null;
    }
}
