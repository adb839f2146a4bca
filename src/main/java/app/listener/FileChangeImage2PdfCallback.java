/*
 * Permission callback for FileChangeFragment: once onGranted fires, it sets Image2PdfActivity's
 * static sHasPermission flag to true and then opens that activity from the fragment, so the flag
 * is already set when the launch call is made.
 */
package app.listener;

import flc.ast.activity.Image2PdfActivity;
import flc.ast.fragment.FileChangeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class FileChangeImage2PdfCallback extends StkPermissionHelper.ACallback {
    public final FileChangeFragment fragment;

    public FileChangeImage2PdfCallback(FileChangeFragment changeFragment) {
        this.fragment = changeFragment;
    }

    @Override
    public final void onGranted() {
        Image2PdfActivity.sHasPermission = true;
        this.fragment.startActivity(Image2PdfActivity.class);
    }
}
