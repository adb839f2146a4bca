// Stand-in for the OCR module's binding com.valtaza.imgocr.databinding.ActivityOcrCropImgBinding (not served): the views read.
package com.valtaza.imgocr.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valtaza.imgocr.view.ScanView;

public abstract class ActivityOcrCropImgBinding extends ViewDataBinding {
    public final ScanView scanView;
    public final View btnConfirm;

    protected ActivityOcrCropImgBinding(Object bindingComponent, View root, int localFieldCount, ScanView scanView,
            View btnConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.scanView = scanView;
        this.btnConfirm = btnConfirm;
    }
}
