// Stand-in for the maker's "more info" screen (com.valtaza.more, not served): a plain screen.
package com.valtaza.more;

import android.app.Activity;

public class CommonMoreInfoActivity extends Activity {
}
