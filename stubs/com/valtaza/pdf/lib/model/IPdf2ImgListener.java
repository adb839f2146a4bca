// Stand-in for the maker's PDF module listener com.valtaza.pdf.lib.model.IPdf2ImgListener (not served).
package com.valtaza.pdf.lib.model;

import java.util.List;

public interface IPdf2ImgListener {
    void onStart();

    /** count is the PDF's page count (0 when it could not be read); list holds the image paths. */
    void onEnd(int count, List list);
}
