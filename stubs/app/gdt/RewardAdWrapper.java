// Stand-in for the GDT ad adapter holder of the same name (missing adapter package app.gdt): called members only.
package app.gdt;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

import mediation.Bridge;

public class RewardAdWrapper {
    public Bridge eventCallback;
    public RewardVideoAD rewardVideoAD;
}
