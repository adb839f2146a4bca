// Stand-in for the maker's "more" module preferences (not served): whether the personal
// recommendation setting is offered, and that setting, kept in the app's SharedPreferences.
package com.valtaza.more;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class MorePrefUtil {
    public static final String PREFS = "more_prefs";
    public static final String KEY_SHOW_PERSONAL_RECOMMEND = "show_personal_recommend";
    public static final String KEY_PERSONAL_RECOMMEND = "personal_recommend";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Whether the personal recommendation setting is offered; off unless the app's config turns it on. */
    public static boolean showPersonalRecommend() {
        return prefs().getBoolean(KEY_SHOW_PERSONAL_RECOMMEND, false);
    }

    public static boolean isPersonalRecommend() {
        return prefs().getBoolean(KEY_PERSONAL_RECOMMEND, true);
    }

    public static void setPersonalRecommend(boolean on) {
        prefs().edit().putBoolean(KEY_PERSONAL_RECOMMEND, on).apply();
    }
}
