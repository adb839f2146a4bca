package data.app.bean;

import android.graphics.Bitmap;

/** One tile of the nine-grid split: its row-major index and its pixels. */
public class PictureSplit {
    /**
     * Row-major: in the 3x3 grid, row 1, column 2 is index 5.
     */
    public int index;
    public Bitmap bitmap;
}
