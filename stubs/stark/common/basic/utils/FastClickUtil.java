// Stand-in for the maker's stark FastClickUtil (not served): tells a repeated tap within 500 ms of
// the last accepted one (on the system's uptime clock).
package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long INTERVAL = 500;
    private static long sLastClick = -INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // A clock behind the last tap (a new process) starts afresh.
        if (now >= sLastClick && now - sLastClick < INTERVAL) {
            return true;
        }
        sLastClick = now;
        return false;
    }
}
