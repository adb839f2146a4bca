/*
 * Calls AdDispatcher.openFile on files put on storage and reads back the started intent. That
 * intent must carry ACTION_VIEW, a content URI with read permission granted, and a MIME type
 * picked from the file's extension.
 */
package flc.ast;

import static flc.ast.TestUtils.put;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.ad.AdDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdDispatcher.openFile starts ACTION_VIEW with the file's content URI and the MIME type from its table. */
@RunWith(RobolectricTestRunner.class)
public class OpenFileTest {

    @Test
    public void matchesTheExtensionInAnyCaseAndOffersAnUnknownOrMissingOneAsAnyType() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The upper-case .PDF still maps to application/pdf, so the extension lookup ignores case.
        AdDispatcher.getInstance().openFile(app, put("Download/Report.PDF"));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith("Download/Report.PDF"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        AdDispatcher.getInstance().openFile(app, put("Download/readme"));
        assertEquals("*/*", shadowOf(app).getNextStartedActivity().getType());
        AdDispatcher.getInstance().openFile(app, put("Download/data.xyz"));
        assertEquals("*/*", shadowOf(app).getNextStartedActivity().getType());
    }
}
