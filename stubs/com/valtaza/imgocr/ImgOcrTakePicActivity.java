// Stand-in for the maker's OCR capture screen (com.valtaza.imgocr, not served): called members only.
package com.valtaza.imgocr;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraOptions;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class ImgOcrTakePicActivity extends BaseNoModelActivity<ViewDataBinding> {

    public void updateOnCameraOpened(CameraOptions cameraOptions) {
    }

    public void handleAfterGrantedPermission() {
    }

    public static void onBackClick(ImgOcrTakePicActivity activity, View view) {
        activity.onBackPressed();
    }

    /** The module's camera controls are not served. */
    public static void onFlashClick(ImgOcrTakePicActivity activity, View view) {
    }

    public static void onTakePicClick(ImgOcrTakePicActivity activity, View view) {
    }

    public static void onAlbumClick(ImgOcrTakePicActivity activity, View view) {
    }

    /** True for a picture size exactly the target width wide. */
    public static boolean matchesWidth(int targetWidth, com.otaliastudios.cameraview.size.Size size) {
        return size.getWidth() == targetWidth;
    }
}
