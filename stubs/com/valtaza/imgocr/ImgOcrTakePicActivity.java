// Stand-in for the maker's OCR capture screen (com.valtaza.imgocr, not served): called members only.
package com.valtaza.imgocr;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraOptions;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class ImgOcrTakePicActivity extends BaseNoModelActivity<ViewDataBinding> {

    public void updateOnCameraOpened(CameraOptions cameraOptions) {
    }

    public void handleAfterGrantedPermission() {
    }

    /** True for a picture size exactly the target width wide. */
    public static boolean matchesWidth(int targetWidth, com.otaliastudios.cameraview.size.Size size) {
        return size.getWidth() == targetWidth;
    }
}
