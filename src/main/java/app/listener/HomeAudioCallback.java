/*
 * Permission callback for HomeFragment that opens AudioActivity from the fragment once onGranted
 * fires, with no other state change.
 */
package app.listener;

import flc.ast.activity.AudioActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeAudioCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public HomeAudioCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        this.fragment.startActivity(AudioActivity.class);
    }
}
