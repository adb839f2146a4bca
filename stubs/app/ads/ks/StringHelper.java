// Stand-in for the string helper of the ad adapter (OkHttp thread names): called members only.
package app.ads.ks;

public final class StringHelper {
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
