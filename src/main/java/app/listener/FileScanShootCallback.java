/*
 * Permission callback for FileScanFragment: once onGranted fires, it starts RecShootActivity with
 * the fragment's mContext and false, where the record variant passes true.
 */
package app.listener;

import flc.ast.activity.RecShootActivity;
import flc.ast.fragment.FileScanFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class FileScanShootCallback extends StkPermissionHelper.ACallback {
    public final FileScanFragment fragment;

    public FileScanShootCallback(FileScanFragment scanFragment) {
        this.fragment = scanFragment;
    }

    @Override
    public final void onGranted() {
        RecShootActivity.start(this.fragment.mContext, false);
    }
}
