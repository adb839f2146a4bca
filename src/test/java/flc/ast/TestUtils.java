package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** What several screens' tests share: files put on storage, taps, waiting, toasts, started screens. */
final class TestUtils {

    /** A file of the given path under the device's shared storage. */
    static File put(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing the path as the content gives each file different bytes.
            out.write(path.getBytes());
        }
        return file;
    }

    /** Runs the main looper (and its delayed posts) until the background work has reached the condition. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of up to 250 rounds sleeps 20 ms of real time and moves the looper clock 500 ms.
        // That lets delayed posts, such as timed toasts or retries, fall due while background
        // threads get real time.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps the view past the fast-click guard. */
    static void tap(Activity activity, int id) {
        // Moving the clock a second past the last tap gets through the fast-click guard. It runs
        // no looper work, so nothing the tap posts has run on return.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    /** Taps after the fast-click interval has passed. */
    static void click(View view) {
        // Advancing a second puts this tap past the fast-click interval. performClick() is false
        // when the view has no click listener, and the assert catches that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        // This runs what the tap posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen from's last start asked for, started. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Reading the started intent consumes it, so a second call sees the next start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, so its extras reach the new screen.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The latest toast's text (ToastUtils puts it in the toast's own message view). */
    static String toast() {
        // Toasts are posted to the main looper, so the latest one is shown only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // A toast without its own view keeps its text in the shadow instead.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
