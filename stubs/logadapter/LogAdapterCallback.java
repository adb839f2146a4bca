// Stand-in for the ad SDK listener interface of the same name (missing adapter package): the members its implementors override.
package logadapter;

import android.view.View;

public interface LogAdapterCallback {
    void onTitleClick(View v);
}
