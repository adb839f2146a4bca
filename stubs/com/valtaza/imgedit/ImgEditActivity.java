// Stand-in for the maker's image editor screen (com.valtaza.imgedit, not served): called members only.
package com.valtaza.imgedit;

import android.app.Activity;

public class ImgEditActivity extends Activity {
    public void save() {
    }
}
