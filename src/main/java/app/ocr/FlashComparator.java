/*
 * Orders Flash values by ascending ordinal; both kind branches compute the same difference, so
 * kind does not change the result.
 */
package app.ocr;

import com.otaliastudios.cameraview.controls.Flash;

import java.util.Comparator;

public final class FlashComparator implements Comparator {
    public final int kind;

    public FlashComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return ((Flash) obj).ordinal() - ((Flash) obj2).ordinal();
            default:
                return ((Flash) obj).ordinal() - ((Flash) obj2).ordinal();
        }
    }
}
