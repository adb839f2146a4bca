// Stand-in for the maker's PDF module listener com.valtaza.pdf.lib.model.IPdfCreateListener (not served).
package com.valtaza.pdf.lib.model;

public interface IPdfCreateListener {
    void onStart();

    /** success tells whether the PDF was made; pdfPath is where it was written. */
    void onEnd(boolean success, String pdfPath);
}
