// Stand-in for the maker's stark FileP2pUtil (not served): moves files between the shared
// (public) storage and the app's own folders.
package stark.common.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileP2pUtil {
    /** Saves the bitmap as a PNG in the shared Pictures folder; its uri, or null on failure. */
    public static Uri saveBitmap2Png(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /** Copies the shared file at uri to the private path; false when it cannot. */
    public static boolean copyToPrivate(Uri uri, String path) {
        if (uri == null) {
            return false;
        }
        File dest = new File(path);
        dest.getParentFile().mkdirs();
        try (InputStream in = com.blankj.utilcode.util.Utils.getApp().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
