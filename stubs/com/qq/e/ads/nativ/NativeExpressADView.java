// Stand-in for the GDT (Tencent) ad SDK type of the same name: called members only; no ads are served.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }
}
