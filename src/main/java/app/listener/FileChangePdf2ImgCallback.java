/*
 * Permission callback for FileChangeFragment: once onGranted fires, it opens Pdf2ImgActivity from
 * the fragment, without setting any static flag beforehand.
 */
package app.listener;

import flc.ast.activity.Pdf2ImgActivity;
import flc.ast.fragment.FileChangeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class FileChangePdf2ImgCallback extends StkPermissionHelper.ACallback {
    public final FileChangeFragment fragment;

    public FileChangePdf2ImgCallback(FileChangeFragment changeFragment) {
        this.fragment = changeFragment;
    }

    @Override
    public final void onGranted() {
        this.fragment.startActivity(Pdf2ImgActivity.class);
    }
}
