// Stand-in for the GDT ad adapter holder of the same name (missing adapter package): called members only.
package gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import mediation.Bridge;

public class InterstitialAdHolder {
    public InterstitialAdResult adResult;
    public Bridge loadCallback;
    public UnifiedInterstitialAD interstitialAd;
}
