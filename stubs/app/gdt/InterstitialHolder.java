// Stand-in for the GDT ad adapter holder of the same name (missing adapter package app.gdt): called members only.
package app.gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import mediation.Bridge;

public class InterstitialHolder {
    public Bridge eventCallback;
    public UnifiedInterstitialAD interstitialAD;
}
