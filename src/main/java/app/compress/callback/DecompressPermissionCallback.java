/*
 * Reloads the fragment's compress-file list once the storage permission is granted.
 */
package app.compress.callback;

import flc.ast.fragment.compress.DecompressFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class DecompressPermissionCallback extends StkPermissionHelper.ACallback {

    public final DecompressFragment fragment;

    public DecompressPermissionCallback(DecompressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        fragment.loadCompressData();
    }
}
