// Stand-in for the maker's media picker base screen (com.valtaza.picselect, not served): called members only.
package com.valtaza.picselect.activity;

import androidx.fragment.app.FragmentActivity;

public class BaseSelectActivity extends FragmentActivity {
    public void dismissLoadingDialog() {
    }
}
