/*
 * Checks the edge rules of the Documents, search and QQ lists, reusing FileListsTest's
 * openFromHome, tapRow and names with TestUtils' put, tap, toast and waitFor. Each test places
 * files with put, opens a screen from Home, and checks what a select-all, an empty selection or a
 * cancel leaves on disk, in the adapter, or in the static fields that CompressSetActivity reads.
 */
package flc.ast;

import static flc.ast.FileListsTest.openFromHome;
import static flc.ast.TestUtils.put;
import static flc.ast.TestUtils.tap;
import static flc.ast.TestUtils.toast;
import static flc.ast.TestUtils.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bean.FileItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.CompressSetActivity;
import flc.ast.activity.DocActivity;
import flc.ast.activity.QQFolderActivity;
import flc.ast.activity.QueryFileActivity;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the file lists rest on: select all's cap, an empty selection, an empty QQ category. */
@RunWith(RobolectricTestRunner.class)
public class FileListsRulesTest {

    @Test
    public void selectAllTakesTheFirstTenAndCompressHandsThemOn() throws Exception {
        // Twelve PDFs, da.pdf to dl.pdf, two more than the selection cap.
        for (int i = 0; i < 12; i++) {
            put("Documents/d" + (char) ('a' + i) + ".pdf");
        }
        DocActivity doc = openFromHome(R.id.tvDoc, DocActivity.class, R.id.rvFile);
        tap(doc, R.id.tvEdit);
        tap(doc, R.id.tvSelectAll);
        // Compress hands the selection on through CompressSetActivity's static list rather than a
        // single path.
        tap(doc, R.id.tvCompress);
        Intent compress = shadowOf(doc).getNextStartedActivity();
        assertEquals(CompressSetActivity.class.getName(), compress.getComponent().getClassName());
        // Select all takes only 10 of the 12 files, and sCompressFilePath stays null.
        assertEquals(10, CompressSetActivity.sCompressFileList.size());
        assertNull(CompressSetActivity.sCompressFilePath);
    }

    /** Search opened with an empty box lists every file; compress or delete with none selected asks for one. */
    @Test
    public void compressOrDeleteWithNothingSelectedAsksForAFile() throws Exception {
        put("Documents/report.docx");
        put("Pictures/holiday.jpg");
        QueryFileActivity query = openFromHome(R.id.tvQuery, QueryFileActivity.class, R.id.rvList);
        // Opened with an empty box, search lists files from every folder.
        assertEquals("holiday.jpg,report.docx", FileListsTest.names(query, R.id.rvList));
        tap(query, R.id.tvCompress);
        // No started activity means that compress was refused.
        assertNull(shadowOf(query).getNextStartedActivity());
        assertEquals(query.getString(R.string.select_a_file), toast());
        tap(query, R.id.tvDelete);
        // Delete with nothing selected removes nothing, so both rows remain.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) query.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }

    /** The document category takes docx too; an empty category leaves no hidden rows that a delete could take. */
    @Test
    public void anEmptyQQCategoryShowsTheNoDataText() throws Exception {
        File doc = put("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/a.doc");
        File docx = put("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/b.docx");
        QQFolderActivity qq = openFromHome(R.id.tvQQFolder, QQFolderActivity.class, R.id.rvFile);
        // Kind row 1 is the document category, which lists both .doc and .docx.
        FileListsTest.tapRow(qq, R.id.rvKind, 1, 0);
        assertEquals("a.doc,b.docx", FileListsTest.names(qq, R.id.rvFile));
        // Kind row 3 has no matching files here, so the list is hidden and the no-data text is
        // shown.
        FileListsTest.tapRow(qq, R.id.rvKind, 3, 0);
        assertEquals(View.GONE, qq.findViewById(R.id.rvFile).getVisibility());
        assertEquals(View.VISIBLE, qq.findViewById(R.id.tvNoData).getVisibility());
        tap(qq, R.id.tvEdit);
        tap(qq, R.id.tvSelectAll);
        tap(qq, R.id.tvDelete);
        assertEquals(qq.getString(R.string.select_a_file), toast());
        // Select all and then delete on the empty category touches neither file and asks for a
        // selection.
        assertTrue(doc.exists() && docx.exists());
    }

    /** Cancel leaves edit mode with nothing marked: a later delete takes only what is marked then. */
    @Test
    public void cancelDropsTheMarksSoDeleteTakesOnlyTheNewOne() throws Exception {
        File keep = put("Documents/keep.txt");
        File drop = put("Documents/drop.txt");
        DocActivity doc = openFromHome(R.id.tvDoc, DocActivity.class, R.id.rvFile);
        List<?> rows = ((BaseQuickAdapter<?, ?>) ((RecyclerView) doc.findViewById(R.id.rvFile)).getAdapter()).getData();
        // Row order is not assumed; keepRow is whichever row holds keep.txt.
        int keepRow = ((FileItem) rows.get(0)).name.equals("keep.txt") ? 0 : 1;
        tap(doc, R.id.tvEdit);
        FileListsTest.tapRow(doc, R.id.rvFile, keepRow, 0);
        // Cancel clears the mark on keep.txt, so the later delete takes only drop.txt.
        tap(doc, R.id.tvCancel);
        tap(doc, R.id.tvEdit);
        FileListsTest.tapRow(doc, R.id.rvFile, 1 - keepRow, 0);
        tap(doc, R.id.tvDelete);
        // Waits until drop.txt is gone and the bottom bar is hidden, which shows that edit mode
        // ended.
        waitFor(() -> !drop.exists() && doc.findViewById(R.id.llBottom).getVisibility() == View.GONE);
        assertTrue(keep.exists());
    }
}
