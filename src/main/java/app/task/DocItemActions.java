/*
 * Bundles the actions for one row of the document list, each reading the row's FileItem from the
 * activity's file adapter by position. The option code chooses between a delete-all dialog and
 * deleting the row, and rename forwards a new name. The ItemCallback methods start compression,
 * open a rename dialog or share the file.
 */
package app.task;

import android.content.Intent;

import flc.ast.activity.CompressSetActivity;
import flc.ast.activity.DocActivity;

import listener.ItemActionListener;
import listener.ItemCallback;
import listener.ItemRenameListener;

import bean.FileItem;

import stark.common.basic.utils.IntentUtil;

public final class DocItemActions implements ItemActionListener, ItemRenameListener, ItemCallback {
    // ItemActionListener implementation
    @Override
    public void performOption() {
        // Option 0 shows the delete-all dialog; any other value, for example 1, deletes only the
        // document at position.
        switch (option) {
            case 0:
                DocActivity.showAllDeleteDialogOf(docActivity, position);
                return;
            default:
                DocActivity.deleteDocAt(docActivity, position);
        }
    }

    // ItemRenameListener implementation
    @Override
    public void rename(String str) {
        // The argument order here is position first, then the activity.
        DocActivity.renameDocAt(position, docActivity, str);
    }

    // ItemCallback implementation
    @Override
    public void compressItem() {
        // CompressSetActivity reads these static fields, so the list is cleared and the single
        // path is set before the activity starts.
        CompressSetActivity.sCompressFileList = null;
        final DocActivity docActivity = this.docActivity;
        // The adapter item is cast to FileItem and its path field is read directly, not through a
        // getter.
        final String str = ((FileItem) DocActivity.getFileAdapter(docActivity).getItem(this.position)).path;
        CompressSetActivity.sCompressFilePath = str;
        // Request code 200 returns with the result, so the document activity can tell that
        // compression finished.
        docActivity.startActivityForResult(new Intent(docActivity.mContext, CompressSetActivity.class), 200);
    }
    @Override
    public void renameItem() {
        DocActivity.showAllRenameDialogOf(this.docActivity, this.position);
    }
    @Override
    public void shareItem() {
        final DocActivity docActivity = this.docActivity;
        IntentUtil.shareFile(docActivity.mContext, ((FileItem) DocActivity.getFileAdapter(docActivity).getItem(this.position)).path);
    }

    public final DocActivity docActivity;
    public final int option;

    public final int position;

    /**
     * The parameter i is the row position and i2 is the option code.
     */
    public DocItemActions(DocActivity docActivity, int i, int i2) {
        this.option = i2;
        this.docActivity = docActivity;
        this.position = i;
    }

    
}
