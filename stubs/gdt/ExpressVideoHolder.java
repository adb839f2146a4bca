// Stand-in for the GDT ad adapter holder of the same name (missing adapter package): called members only.
package gdt;

import mediation.Bridge;

public class ExpressVideoHolder {
    public Bridge delegate;
}
