// Stand-in for the maker's stark framework (not served): asks Android's permission API for the
// named permissions through the resumed activity, and answers the callback with the host's answer.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    /** A pseudo permission: the media permissions of the running Android version. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5354;
    private static WeakReference<Activity> sHost = new WeakReference<>(null);
    private static Builder sPending;

    public static void setHost(Activity activity) {
        sHost = new WeakReference<>(activity);
    }

    public static Builder permission(String... permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                list.add(permission);
            }
        }
        return new Builder(list.toArray(new String[0]), false);
    }

    public static Builder reqManageExternalStoragePermission() {
        return new Builder(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, true);
    }

    public static boolean hasGrantManageExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The host's answer: grantResults from a runtime request, or null on return from the settings screen. */
    public static void onResult(int requestCode, int[] grantResults) {
        Builder pending = sPending;
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        sPending = null;
        Activity host = sHost.get();
        boolean granted = host != null && pending.isGranted(host);
        if (grantResults != null) {
            granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        pending.answer(granted);
    }

    public static class Builder {
        private final String[] mPermissions;
        private final boolean mManageStorage;
        private ACallback mCallback;

        Builder(String[] permissions, boolean manageStorage) {
            mPermissions = permissions;
            mManageStorage = manageStorage;
        }

        /** The real helper shows the text before it asks; the host's own dialog is enough here. */
        public Builder reqPermissionDesc(String desc) {
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        public void request() {
            Activity host = sHost.get();
            if (host == null) {
                answer(false);
            } else if (isGranted(host)) {
                answer(true);
            } else {
                sPending = this;
                if (mManageStorage && Build.VERSION.SDK_INT >= 30) {
                    host.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + host.getPackageName())), REQUEST_CODE);
                } else {
                    ActivityCompat.requestPermissions(host, mPermissions, REQUEST_CODE);
                }
            }
        }

        boolean isGranted(Context context) {
            if (mManageStorage) {
                return hasGrantManageExternalStoragePermission(context);
            }
            for (String permission : mPermissions) {
                if (!StkPermissionHelper.isGranted(context, permission)) {
                    return false;
                }
            }
            return true;
        }

        void answer(boolean granted) {
            if (mCallback == null) {
                return;
            }
            if (granted) {
                mCallback.onGranted();
            } else {
                mCallback.onDenied();
            }
        }
    }

    public abstract static class ACallback {
        public void onGranted() {
        }

        public void onDenied() {
        }
    }
}
