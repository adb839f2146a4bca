/*
 * Permission callback for HomeFragment: on onGranted it sets CompressActivity's static
 * sHasPermission to true and then starts CompressActivity from the fragment.
 */
package app.listener;

import flc.ast.activity.CompressActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeCompressCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public HomeCompressCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        CompressActivity.sHasPermission = true;
        this.fragment.startActivity(CompressActivity.class);
    }
}
