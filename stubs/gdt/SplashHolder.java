// Stand-in for the GDT ad adapter holder of the same name (missing adapter package): called members only.
package gdt;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.ad.AdDispatcher;
import mediation.Bridge;

public class SplashHolder {
    public Bridge callback;
    public boolean handled;
    public AdDispatcher dispatcher;
    public NativeUnifiedADData adData;

    public void notifyClicked() {
        if (callback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60004);
            values.put(-99999985, Void.class);
            callback.apply(values);
        }
    }
}
