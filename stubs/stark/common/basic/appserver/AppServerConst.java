// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
package stark.common.basic.appserver;

public final class AppServerConst {
    /** No app server is reached: the base url is empty. */
    public static String getBaseUrl() {
        return "";
    }
}
