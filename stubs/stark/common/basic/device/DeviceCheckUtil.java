// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
package stark.common.basic.device;

public final class DeviceCheckUtil {
    public static boolean isRealUserDevice() {
        return true;
    }
}
