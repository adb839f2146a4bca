// Stand-in for the maker's media picker screen (com.valtaza.picselect, not served): called members only.
package com.valtaza.picselect.activity;

public class PictureSelectActivity extends BaseSelectActivity {
    public void goPreview(int tab, int position) {
    }

    public void refreshAllPosition() {
    }
}
