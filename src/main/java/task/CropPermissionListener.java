package task;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.ShootPreviewActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The crop screen's confirm: crops and goes on once storage access is granted.
 */
public final class CropPermissionListener extends StkPermissionHelper.ACallback {
    /**
     * The crop acts on this activity, which is held until the request answers.
     */
    public final ShootPreviewActivity activity;

    public CropPermissionListener(ShootPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        ShootPreviewActivity.callClickCrop(activity);
    }

    @Override
    public void onDenied() {
        // On denial the picture is not cropped; only a toast is shown.
        ToastUtils.showShort(R.string.no_permission_tip);
    }
}
