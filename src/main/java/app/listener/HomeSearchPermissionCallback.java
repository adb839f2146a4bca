/*
 * Granted branch of the permission request started by HomeSearchListener: it reaches the fragment
 * through that listener, stores the current search text in QueryFileActivity.sContent and launches
 * QueryFileActivity.
 */
package app.listener;

import flc.ast.activity.QueryFileActivity;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeSearchPermissionCallback extends StkPermissionHelper.ACallback {
    public final HomeSearchListener search;

    public HomeSearchPermissionCallback(HomeSearchListener homeSearchListener) {
        this.search = homeSearchListener;
    }

    @Override
    public final void onGranted() {
        HomeSearchListener homeSearchListener = this.search;
        // sContent is static, so it must be written before startActivity for the new screen to
        // find the query.
        QueryFileActivity.sContent = homeSearchListener.fragment.mDataBinding.etSearch.getText().toString();
        homeSearchListener.fragment.startActivity(QueryFileActivity.class);
    }
}
