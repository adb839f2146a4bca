/*
 * Mosaic levels, each carrying an int code equal to its ordinal.
 */
package R;

public enum MosaicType {
    NONE(0),
    FOUR(1),
    NINE(2);

    public final int value;

    MosaicType(int i) {
        this.value = i;
    }
}
