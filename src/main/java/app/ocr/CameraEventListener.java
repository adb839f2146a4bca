/*
 * Camera listener shared by two screens, which picks its behavior from kind: 0 routes events to
 * the OCR take-picture activity, and any other value routes them to the recording-shoot activity.
 * When the camera opens, the options go to that activity's update method. When a picture is taken,
 * kind 0 decodes it with no size arguments into a callback hub built with code 5. Other kinds
 * decode it bounded by the screen width and the real display height into a hub built with code 18.
 */
package app.ocr;

import android.graphics.Point;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.valtaza.imgocr.ImgOcrTakePicActivity;

import app.ads.AdCallbackHub;

import flc.ast.activity.RecShootActivity;

import stark.common.basic.base.BaseNoModelActivity;

public final class CameraEventListener extends CameraListener {
    public final int kind;
    public final BaseNoModelActivity activity;

    public CameraEventListener(BaseNoModelActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCameraOpened(CameraOptions cameraOptions) {
        switch (kind) {
            case 0:
                ((ImgOcrTakePicActivity) activity).updateOnCameraOpened(cameraOptions);
                return;
            default:
                // The cast assumes any non-zero kind was built with a RecShootActivity; any other
                // activity type throws ClassCastException here.
                RecShootActivity.callUpdateOnCameraOpened((RecShootActivity) activity, cameraOptions);
                return;
        }
    }

    @Override
    public final void onPictureTaken(PictureResult pictureResult) {
        switch (kind) {
            case 0:
                pictureResult.toBitmap(new AdCallbackHub(this, 5));
                return;
            default: {
                // Width comes from ScreenUtils, but height is read separately from the display's
                // real size, which includes system bar areas.
                int width = ScreenUtils.getScreenWidth();
                WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService("window");
                // Real display height, or -1 when no window manager is available
                int height;
                if (windowManager == null) {
                    height = -1;
                } else {
                    Point point = new Point();
                    windowManager.getDefaultDisplay().getRealSize(point);
                    height = point.y;
                }
                // Passes this listener with code 18, unlike the kind-0 path's 5, so the two decode
                // paths use different hub codes.
                pictureResult.toBitmap(width, height, new AdCallbackHub(this, 18));
                return;
            }
        }
    }
}
