// Stand-in for the ad SDK listener interface of the same name (missing adapter package): the members its implementors override.
package logfactory;

import android.view.View;

public interface LogFactoryCallback {
    void onLeftClick(View v);

    void onRightClick(View v);
}
