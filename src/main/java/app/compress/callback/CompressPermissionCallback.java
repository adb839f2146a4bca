/*
 * Reloads the fragment's full media list once the storage permission is granted.
 */
package app.compress.callback;

import flc.ast.fragment.compress.CompressFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class CompressPermissionCallback extends StkPermissionHelper.ACallback {

    public final CompressFragment fragment;

    public CompressPermissionCallback(CompressFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onGranted() {
        fragment.loadAllData();
    }
}
