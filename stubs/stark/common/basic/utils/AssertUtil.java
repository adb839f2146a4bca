// Stand-in for the maker's stark AssertUtil (not served): throws when a required value is missing.
package stark.common.basic.utils;

import android.text.TextUtils;

public class AssertUtil {
    public static void assertForNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertForEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }
}
