/*
 * Plain mutable holder with three lists, a flag, a counter, two byte fields and four LayoutItem
 * references, and no behaviour of its own.
 */
package app.fields;

import java.util.ArrayList;

public final class LayoutState {

    public ArrayList itemsA;
    public ArrayList itemsB;
    public ArrayList itemsC;

    public boolean enabled;
    public int count;

    public byte flagsA;
    public byte flagsB;

    public LayoutItem nodeA;
    public LayoutItem nodeB;
    public LayoutItem nodeC;
    public LayoutItem nodeD;
}
