// Stand-in for the ad SDK piece of the same name (missing package, named only by an unreachable dispatcher kind): called members only.
package app.adsdk;

public final class AdSdkUtils {
    public static void validate(byte[] data) {
        if (data == null) throw new IllegalArgumentException("no config data");
    }
}
