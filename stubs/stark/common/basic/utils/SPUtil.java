// Stand-in for the maker's stark SPUtil (not served): keeps an object as JSON (Gson) in the app's
// SharedPreferences, under a key made from its type.
package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {
    private static final String NAME = "stk_sp";

    public static void putObject(Context context, Object object, Type type) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                .putString(type.toString(), new Gson().toJson(object, type)).apply();
    }

    /** The object stored for type, or null when none is. */
    public static <T> T getObject(Context context, Type type) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
