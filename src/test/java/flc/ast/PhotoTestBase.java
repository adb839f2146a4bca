/*
 * Gives the photo screens' Robolectric tests a shared setup and shared helpers. Before each test
 * it hands utilcode the test application and empties utilcode's external-first files folder.
 * Subclasses then use the static helpers to write PNG and zip fixtures there, start activities,
 * open a row's menu and read zip entry names. Main-looper posts run only when the looper is idled.
 * So start and menu idle before returning, and waitFor keeps idling while background work
 * finishes.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the photo screens' tests share: files put on storage, screens started by intent, waiting. */
public abstract class PhotoTestBase {
    /** The app's folders live under utilcode's files root: each test starts with them empty. */
    @Before
    public void emptyFolders() {
        // Gives utilcode the application before PathUtils is asked for a path below.
        Utils.init(RuntimeEnvironment.getApplication());
        // Removes only the folder's contents, so the root stays and folder, zip and png recreate
        // subfolders with mkdirs.
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst());
    }

    /**
     * Builds the activity from an explicit intent for cls and runs it through create, start and
     * resume. It then idles so work posted from onCreate has run before the test looks.
     */
    static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        idle();
        return activity;
    }

    /** Taps the row's edit icon and gives the menu dialog it opens. */
    static Dialog menu(RecyclerView list, int position, int editId) {
        row(list, position).findViewById(editId).performClick();
        idle();
        // The most recently shown dialog; if the tap opened none, an older dialog or null comes
        // back.
        return ShadowDialog.getLatestDialog();
    }

    /** The row view at position, after the list is laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        // The explicit measure and layout at 1080 by 1920 pixels make the list bind its visible
        // rows; without them findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A position whose row does not fit on screen has no holder, so this throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the folder whether mkdirs created it or it already existed.
     */
    static File folder(String name) {
        File dir = new File(PathUtils.getFilesPathExternalFirst(), name);
        dir.mkdirs();
        return dir;
    }

    static void png(File file) throws Exception {
        file.getParentFile().mkdirs();
        // An opaque 8 by 8 bitmap of one colour, enough to be written as a real PNG.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Writes a zip holding one entry of three bytes, then sets its modification time in
     * milliseconds since the epoch.
     */
    static File zip(File dir, String name, String entry, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(new byte[]{1, 2, 3});
            out.closeEntry();
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Entry names in the order they are stored, without reading their data.
     */
    static List<String> entries(File zip) throws Exception {
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
            }
        }
        return names;
    }

    /**
     * Runs the tasks already due on the main looper; delayed posts whose time has not come stay
     * queued.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks the condition, then fails with "timed out" once 10 seconds of wall-clock time have
     * passed, else sleeps 20 ms and idles; a condition already true returns at once.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }
}
