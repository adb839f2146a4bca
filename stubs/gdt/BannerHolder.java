// Stand-in for the GDT ad adapter holder of the same name (missing adapter package): called members only.
package gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import mediation.Bridge;

public class BannerHolder {
    public Bridge loadCallback;

    public static void onLoadFailed(BannerHolder holder, AdError error) {
        if (holder.loadCallback != null) {
            SparseArray<Object> values = new SparseArray<>();
            values.put(-99999987, 60001);
            values.put(-99999985, null);
            values.put(50006, new AdErrorWrapper(error));
            holder.loadCallback.apply(values);
        }
    }
}
