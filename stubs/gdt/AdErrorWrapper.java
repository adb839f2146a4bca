// Stand-in for the GDT ad adapter holder of the same name (missing adapter package): called members only.
package gdt;

import com.qq.e.comm.util.AdError;

public class AdErrorWrapper {
    public final AdError error;

    public AdErrorWrapper(AdError error) {
        this.error = error;
    }
}
