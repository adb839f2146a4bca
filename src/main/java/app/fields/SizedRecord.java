/*
 * Record built from width, height and angle, plus a mutable enabled flag.
 */
package app.fields;

public final class SizedRecord extends RecordBase {
    public boolean enabled;

    public SizedRecord(final int width, final int height, final int angle) {
        super(width, height, angle);
    }
}
