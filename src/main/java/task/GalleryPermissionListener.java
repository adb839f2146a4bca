package task;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.activity.RecShootActivity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The capture screen's gallery button: opens the picture picker once storage access is granted.
 */
public final class GalleryPermissionListener extends StkPermissionHelper.ACallback {
    public final RecShootActivity activity;

    public GalleryPermissionListener(RecShootActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        RecShootActivity.callClickGallery(activity);
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.no_permission_tip);
    }
}
