// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
package stark.common.apis.stk;

public final class AppSwitchApi {
    /** The cache key of a switch. */
    public static String a(String name) {
        return "app_switch_" + name;
    }
}
