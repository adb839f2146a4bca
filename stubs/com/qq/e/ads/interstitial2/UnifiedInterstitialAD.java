// Stand-in for the GDT (Tencent) ad SDK type of the same name: called members only; no ads are served.
package com.qq.e.ads.interstitial2;

public class UnifiedInterstitialAD {
}
