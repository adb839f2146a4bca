/*
 * Permission callback for HomeFragment that starts VideoActivity from the fragment when onGranted
 * is called, with no other state change.
 */
package app.listener;

import flc.ast.activity.VideoActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeVideoCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public HomeVideoCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        this.fragment.startActivity(VideoActivity.class);
    }
}
