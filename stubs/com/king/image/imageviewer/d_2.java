// Stand-in for the image viewer's spec com.king.image.imageviewer.d_2 (not served): the picture to
// show and the loader (b) that loads it.
package com.king.image.imageviewer;

public class d_2 {
    public final String path;
    public Object b;

    public d_2(String path) {
        this.path = path;
    }
}
