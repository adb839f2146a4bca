// Stand-in for the GDT ad adapter holder of the same name (missing adapter package app.gdt): called members only.
package app.gdt;

import com.qq.e.ads.banner2.UnifiedBannerView;

import mediation.Bridge;

public class BannerWrapper {
    public Bridge eventCallback;
    public UnifiedBannerView bannerView;
}
