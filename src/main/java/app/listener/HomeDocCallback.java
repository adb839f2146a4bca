/*
 * Permission callback for HomeFragment that opens DocActivity through the fragment when onGranted
 * is called, changing no other state.
 */
package app.listener;

import flc.ast.activity.DocActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeDocCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public HomeDocCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        this.fragment.startActivity(DocActivity.class);
    }
}
