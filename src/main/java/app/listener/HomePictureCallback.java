/*
 * Permission callback for HomeFragment that starts PictureActivity from the fragment once
 * onGranted runs, with no flag or other state set.
 */
package app.listener;

import flc.ast.activity.PictureActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomePictureCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public HomePictureCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        this.fragment.startActivity(PictureActivity.class);
    }
}
