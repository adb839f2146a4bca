// Stand-in for the maker's stark ActivityUtil (not served): starts a screen for a result from an
// activity or a fragment.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ActivityUtil {
    /** from is the Activity or Fragment that gets the result; extras may be null. */
    public static void startActivityForRet(Object from, Class<? extends Activity> cls, Bundle extras, int requestCode) {
        if (from instanceof Fragment) {
            Fragment fragment = (Fragment) from;
            fragment.startActivityForResult(intentOf(fragment.requireContext(), cls, extras), requestCode);
        } else {
            Activity activity = (Activity) from;
            activity.startActivityForResult(intentOf(activity, cls, extras), requestCode);
        }
    }

    private static Intent intentOf(android.content.Context context, Class<? extends Activity> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }
}
