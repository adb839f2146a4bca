// Stand-in for the Kuaishou ad adapter class of the same name (GroMore ks adapter): called members only.
package app.ads.ks;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

import java.lang.ref.WeakReference;

import mediation.Bridge;

public class KsAdLoader {
    public Callback callback;
    public MediationAdSlotValueSet slotValueSet;
    public Bridge gmAd;
    public boolean useMainThread;
    public WeakReference<Context> contextRef = new WeakReference<>(null);

    /** No ad is requested: the context and slot are kept. */
    public void load(Context context, MediationAdSlotValueSet valueSet) {
        this.contextRef = new WeakReference<>(context);
        this.slotValueSet = valueSet;
    }

    public interface Callback {
        void notifyAdFailed(int code, String msg);

        void notifyAdSuccess(Object ad, Bridge gmAd);
    }
}
