/*
 * Lookup table from Flash ordinal to case number: OFF gives 1, ON gives 2, and all other modes
 * stay 0.
 */
package app.ocr;

import com.otaliastudios.cameraview.controls.Flash;

// Maps Flash constants to switch case indices
public abstract class FlashSwitchMap {
    public static final int[] $SwitchMap$com$otaliastudios$cameraview$controls$Flash = new int[Flash.values().length];

    static {
        // Each entry is set in its own try, so a constant missing at runtime skips only that
        // entry.
        try {
            $SwitchMap$com$otaliastudios$cameraview$controls$Flash[Flash.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$otaliastudios$cameraview$controls$Flash[Flash.ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
