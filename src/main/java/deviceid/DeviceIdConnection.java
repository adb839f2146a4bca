/*
 * Service connection that keeps a DeviceIdHolder's interface field in step with a bound device-ID
 * service: it is set on connect and cleared on disconnect.
 */
package deviceid;

import deviceservice.DeviceIdInterface;
import deviceservice.DeviceIdProxy;
import deviceservice.DeviceIdStub;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdConnection(DeviceIdHolder holder) {
        this.holder = holder;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdInterface deviceIdInterface;
        DeviceIdHolder holder = this.holder;

        int address = DeviceIdStub.code;
        // A null binder leaves the holder with a null interface, the same state as after a
        // disconnect.
        if (iBinder == null) {
            deviceIdInterface = null;
        } else {
            // A binder in the same process returns its own implementation, which is used directly
            // when it is a DeviceIdInterface; any other binder is wrapped in a DeviceIdProxy that
            // forwards to it.
            IInterface queried = iBinder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (queried != null && (queried instanceof DeviceIdInterface)) {
                deviceIdInterface = (DeviceIdInterface) queried;
            } else {
                DeviceIdProxy proxy = new DeviceIdProxy();
                proxy.remote = iBinder;
                deviceIdInterface = proxy;
            }
        }
        holder.deviceId = deviceIdInterface;
        holder.getClass();
        holder.getClass();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Clears the interface, so a null deviceId marks the service as gone.
        DeviceIdHolder holder = this.holder;
        holder.deviceId = null;
        holder.getClass();
    }
}
