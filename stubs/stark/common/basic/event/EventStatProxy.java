// Stand-in for the maker's event statistics (an ad and stats service, not rebuilt): it counts the
// events the screens report and shows nothing in their containers.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy sInstance = new EventStatProxy();
    private int mEvent1Count;
    private int mEvent5Count;

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
        mEvent1Count++;
    }

    public void statEvent5(Activity activity, ViewGroup container) {
        mEvent5Count++;
    }
}
