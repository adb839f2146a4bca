/*
 * Permission callback for FileScanFragment: once onGranted fires, it starts RecShootActivity with
 * the fragment's mContext and true as the flag, where the shoot variant passes false.
 */
package app.listener;

import flc.ast.activity.RecShootActivity;
import flc.ast.fragment.FileScanFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class FileScanRecordCallback extends StkPermissionHelper.ACallback {
    public final FileScanFragment fragment;

    public FileScanRecordCallback(FileScanFragment scanFragment) {
        this.fragment = scanFragment;
    }

    @Override
    public final void onGranted() {
        RecShootActivity.start(this.fragment.mContext, true);
    }
}
