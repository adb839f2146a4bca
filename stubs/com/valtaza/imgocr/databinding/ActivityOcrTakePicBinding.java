// Stand-in for the OCR module's binding com.valtaza.imgocr.databinding.ActivityOcrTakePicBinding (not served): the views read.
package com.valtaza.imgocr.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOcrTakePicBinding extends ViewDataBinding {
    public final ImageView ivAlbum;

    protected ActivityOcrTakePicBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivAlbum) {
        super(bindingComponent, root, localFieldCount);
        this.ivAlbum = ivAlbum;
    }
}
