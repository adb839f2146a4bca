/*
 * Exercises the Documents, QQ files and search screens that Home starts, against files written
 * under the shadow external storage. openFromHome plays the host's app start: it grants storage
 * access, creates the file and media providers, builds Home, triggers one entry, builds the
 * started screen from its intent, and waits until the list has rows. tapRow and names then drive
 * and read the lists. Renames and deletes are checked both in the adapter and on disk.
 */
package flc.ast;

import static flc.ast.TestUtils.put;
import static flc.ast.TestUtils.tap;
import static flc.ast.TestUtils.toast;
import static flc.ast.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.UtilsFileProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.DocActivity;
import flc.ast.activity.QQFolderActivity;
import flc.ast.activity.QueryFileActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Documents, QQ files and search, from Home's entries, on files put on the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class FileListsTest {
    /**
     * Path, relative to external storage, of the folder that the QQ screen lists.
     */
    private static final String QQ = "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/";

    /** Home (storage access granted) with the entry tapped: the screen it starts, with its list shown. */
    static <T extends Activity> T openFromHome(int entry, Class<T> screen, int list) throws Exception {
        // Permissions are granted before Home is built, so the screens can read external storage
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("emulated");
        // What the host does when it starts the app: it creates the manifest's providers (and the
        // media store's), and UtilsFileProvider inits utilcode.
        Robolectric.buildContentProvider(UtilsFileProvider.class).create();
        // Registers the media provider under the "media" authority, so media queries made by the
        // screens have a provider to answer them.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Activity home = Robolectric.buildActivity(StartApp.launcherClass(), StartApp.launcherIntent()).setup().get();
        // The search entry is a text box rather than a button: typing "report" and sending the
        // editor action opens the search screen.
        if (entry == R.id.etSearch) {
            EditText search = home.findViewById(R.id.etSearch);
            search.setText("report");
            search.onEditorAction(EditorInfo.IME_ACTION_SEND);
        } else {
            home.findViewById(entry).performClick();
        }
        // Under Robolectric, Home only records the intent; the screen is built from that intent so
        // its extras reach it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        // Waits for the asynchronous load; a screen with no matching files would make this wait
        // fail.
        waitFor(() -> ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Clicks the whole row when id is 0, or else the child view with that id.
     */
    static void tapRow(Activity activity, int list, int position, int id) {
        // Moves the shadow clock one second forward before each tap, so every tap happens at a
        // later time than the previous one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        RecyclerView rv = activity.findViewById(list);
        // Forces a 1080 by 8000 layout so rows are bound without scrolling, which lets
        // findViewHolderForAdapterPosition find rows that lie beyond a normal screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The names of the list's rows, sorted. */
    static String names(Activity activity, int list) {
        // Rows are either FileItem or MediaInfo, depending on the screen, and the name is taken
        // from whichever it is.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(list)).getAdapter();
        List<String> names = new ArrayList<>();
        for (Object item : adapter.getData()) {
            names.add(item instanceof bean.FileItem ? ((bean.FileItem) item).name
                    : ((stark.common.basic.media.MediaInfo) item).getName());
        }
        // Names are sorted so the check does not depend on load order.
        Collections.sort(names);
        return String.join(",", names);
    }

    @Test
    public void documentChipsFilterTheDocumentsAndTheMenuRenamesAndDeletes() throws Exception {
        put("Documents/plan.docx");
        put("Documents/sheet.xlsx");
        put("Download/book.pdf");
        put("Download/notes.txt");
        put("Music/song.mp3");
        DocActivity doc = openFromHome(R.id.tvDoc, DocActivity.class, R.id.rvFile);
        // Documents come from both Documents and Download, while song.mp3 in Music is left out.
        assertEquals("book.pdf,notes.txt,plan.docx,sheet.xlsx", names(doc, R.id.rvFile));

        // Kind row 4 leaves only the PDF, and kind row 1 leaves only the docx.
        tapRow(doc, R.id.rvKind, 4, 0);
        waitFor(() -> names(doc, R.id.rvFile).equals("book.pdf"));
        tapRow(doc, R.id.rvKind, 1, 0);
        waitFor(() -> names(doc, R.id.rvFile).equals("plan.docx"));

        tapRow(doc, R.id.rvFile, 0, R.id.ivEdit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // Confirm with an empty name toasts, keeps the dialog open and leaves the file untouched.
        rename.findViewById(R.id.tvConfirm).performClick();
        assertEquals(doc.getString(R.string.please_input_name), toast());
        assertTrue(rename.isShowing());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Documents/plan.docx").exists());
        ((EditText) rename.findViewById(R.id.cetvName)).setText("report");
        rename.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> names(doc, R.id.rvFile).equals("report.docx"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Documents/report.docx").exists());

        tapRow(doc, R.id.rvFile, 0, R.id.ivEdit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Deleting the last row shows the no-data text.
        waitFor(() -> doc.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Documents/report.docx").exists());
    }

    @Test
    public void documentEditModeSelectsAtMostTenAndDeletesThem() throws Exception {
        for (int i = 0; i < 12; i++) {
            put("Documents/d" + (char) ('a' + i) + ".txt");
        }
        DocActivity doc = openFromHome(R.id.tvDoc, DocActivity.class, R.id.rvFile);
        tap(doc, R.id.tvEdit);
        // Eleven taps are made; only ten rows end up selected, so one tap is refused.
        for (int i = 0; i < 11; i++) {
            tapRow(doc, R.id.rvFile, i, 0);
        }
        int selected = 0;
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) doc.findViewById(R.id.rvFile)).getAdapter()).getData()) {
            selected += ((bean.FileItem) item).selected ? 1 : 0;
        }
        assertEquals(10, selected);

        tap(doc, R.id.tvDelete);
        waitFor(() -> ((RecyclerView) doc.findViewById(R.id.rvFile)).getAdapter().getItemCount() == 2);
        // Only two files remain on disk, and edit mode ends with the bottom bar hidden.
        assertEquals(2, new File(Environment.getExternalStorageDirectory(), "Documents").list().length);
        assertEquals(View.GONE, doc.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void qqCategoriesSplitTheReceivedFilesAndTheMenuDeletes() throws Exception {
        put(QQ + "a.doc");
        put(QQ + "b.png");
        put(QQ + "c.mp4");
        put(QQ + "d.mp3");
        put(QQ + "e.zip");
        // A dot-file, which the list must leave out.
        put(QQ + ".hidden.txt");
        QQFolderActivity qq = openFromHome(R.id.tvQQFolder, QQFolderActivity.class, R.id.rvFile);
        assertEquals("a.doc,b.png,c.mp4,d.mp3,e.zip", names(qq, R.id.rvFile));
        String[] kinds = {"a.doc", "b.png", "c.mp4", "d.mp3", "e.zip"};
        // Kind rows 1 to 5 each show exactly one file, kinds[k - 1], so row 1 shows a.doc and row
        // 5 shows e.zip.
        for (int k = 1; k <= 5; k++) {
            tapRow(qq, R.id.rvKind, k, 0);
            assertEquals(kinds[k - 1], names(qq, R.id.rvFile));
        }

        // The loop ends on kind 5, so row 0 is e.zip, the file this delete removes.
        tapRow(qq, R.id.rvFile, 0, R.id.ivEdit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> !new File(Environment.getExternalStorageDirectory(), QQ + "e.zip").exists()
                && qq.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchFiltersByTheTypedNameAndDeletesTheSelected() throws Exception {
        put("Documents/report.docx");
        put("Download/report-2.pdf");
        put("Pictures/holiday.jpg");
        QueryFileActivity query = openFromHome(R.id.etSearch, QueryFileActivity.class, R.id.rvList);
        // Only names containing the typed "report" are listed, and holiday.jpg is left out.
        assertEquals("report-2.pdf,report.docx", names(query, R.id.rvList));
        ((EditText) query.findViewById(R.id.etContent)).setText("report-");
        // The filter follows the text box as it changes, narrowing the list to report-2.pdf.
        assertEquals("report-2.pdf", names(query, R.id.rvList));

        // Tapping the row selects it, so the delete then removes report-2.pdf.
        tapRow(query, R.id.rvList, 0, 0);
        tap(query, R.id.tvDelete);
        waitFor(() -> !new File(Environment.getExternalStorageDirectory(), "Download/report-2.pdf").exists()
                && names(query, R.id.rvList).isEmpty());
    }
}
