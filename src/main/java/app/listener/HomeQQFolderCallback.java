/*
 * Permission callback for HomeFragment: when onGranted runs it sets QQFolderActivity's static
 * sHasPermission flag to true first, then starts that activity from the fragment.
 */
package app.listener;

import flc.ast.activity.QQFolderActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeQQFolderCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public HomeQQFolderCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        QQFolderActivity.sHasPermission = true;
        this.fragment.startActivity(QQFolderActivity.class);
    }
}
