// Stand-in for the GDT ad adapter holder of the same name (missing adapter package app.gdt): called members only.
package app.gdt;

import android.util.SparseArray;

import mediation.Bridge;

public class SplashHolder {
    public Bridge eventCallback;

    public void notifyClicked() {
        if (eventCallback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60004);
            values.put(-99999985, Void.class);
            eventCallback.apply(values);
        }
    }
}
