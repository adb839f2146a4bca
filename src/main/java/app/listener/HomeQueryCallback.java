/*
 * Permission callback for HomeFragment: on onGranted it copies the etSearch text into the static
 * QueryFileActivity.sContent, then opens QueryFileActivity.
 */
package app.listener;

import flc.ast.activity.QueryFileActivity;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeQueryCallback extends StkPermissionHelper.ACallback {
    public final HomeFragment fragment;

    public HomeQueryCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onGranted() {
        HomeFragment homeFragment = this.fragment;
        // The text is read when permission is granted, not when it was requested, so edits made in
        // between are included in sContent.
        QueryFileActivity.sContent = homeFragment.mDataBinding.etSearch.getText().toString();
        homeFragment.startActivity(QueryFileActivity.class);
    }
}
