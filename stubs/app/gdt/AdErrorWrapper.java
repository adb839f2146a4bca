// Stand-in for the GDT ad adapter holder of the same name (missing adapter package app.gdt): called members only.
package app.gdt;

import com.qq.e.comm.util.AdError;

public class AdErrorWrapper {
    /** Nothing reads the error back, so it is not kept. */
    public AdErrorWrapper(AdError error) {
    }
}
