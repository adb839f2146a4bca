/*
 * Shared state for one device-ID binding; deviceId stays null until a connection supplies it.
 */
package deviceid;

import deviceservice.DeviceIdInterface;

import android.content.Context;

public final class DeviceIdHolder {
    public Context context;
    public DeviceIdConnection connection;
    public DeviceIdInterface deviceId;
}
