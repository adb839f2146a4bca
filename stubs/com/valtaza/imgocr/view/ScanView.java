// Stand-in for the OCR module's scanning overlay com.valtaza.imgocr.view.ScanView (not served): stopScan hides it.
package com.valtaza.imgocr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScanView extends View {

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stopScan() {
        setVisibility(GONE);
    }
}
