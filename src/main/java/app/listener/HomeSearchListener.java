/*
 * Editor-action listener for HomeFragment's search box. On the send IME action, or on a key event
 * carrying the enter key code, it requests the manage-external-storage permission with the
 * perm_search description. HomeSearchPermissionCallback then handles the granted case.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import flc.ast.R;
import flc.ast.fragment.HomeFragment;

import stark.common.basic.utils.StkPermissionHelper;

public final class HomeSearchListener implements TextView.OnEditorActionListener {
    public final HomeFragment fragment;

    public HomeSearchListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        // IME send action or the enter key
        if (n == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(this.fragment.getString(R.string.perm_search)).callback(new HomeSearchPermissionCallback(this)).request();
        }
        // Returning false leaves the action unconsumed, even after a request has been started.
        return false;
    }
}
