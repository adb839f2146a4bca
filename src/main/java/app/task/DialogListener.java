/*
 * Serves every dialog of one row in QQFolderActivity's file list. The row menu calls compressItem,
 * renameItem and shareItem, and the rename dialog calls rename. performOption is shared and
 * branches on kind. Every method works from position alone and asks the file adapter for the row
 * when it runs, so it acts on whatever row sits there at that moment.
 */
package app.task;

import android.content.Intent;

import flc.ast.activity.CompressSetActivity;
import flc.ast.activity.QQFolderActivity;

import listener.ItemCallback;
import listener.ItemRenameListener;

import stark.common.basic.utils.IntentUtil;

/**
 * The item menu, rename and delete dialogs of a QQ file row: kind 0 is the menu (its delete opens
 * the delete dialog), 1 the rename dialog, 2 the delete dialog (its confirm deletes the file).
 */
public final class DialogListener implements ItemCallback, ItemRenameListener {
    public final QQFolderActivity activity;
    public final int position;
    public final int kind;

    public DialogListener(QQFolderActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void performOption() {
        // Only kind 0 opens the delete dialog; any other kind deletes the row at once.
        if (kind == 0) {
            QQFolderActivity.callShowAllDeleteDialog(activity, position);
        } else {
            QQFolderActivity.callDeleteDoc(activity, position);
        }
    }

    @Override
    public void rename(String name) {
        QQFolderActivity.callRenameDoc(activity, name, position);
    }

    @Override
    public void compressItem() {
        // The list is nulled before the path is set, so the two static fields describe only this
        // file when CompressSetActivity starts.
        CompressSetActivity.sCompressFileList = null;
        CompressSetActivity.sCompressFilePath = path();
        activity.startActivityForResult(new Intent(activity.mContext, CompressSetActivity.class), 200);
    }

    /** The menu's rename row. */
    @Override
    public void renameItem() {
        QQFolderActivity.callShowAllRenameDialog(activity, position);
    }

    @Override
    public void shareItem() {
        IntentUtil.shareFile(activity.mContext, path());
    }

    private String path() {
        return QQFolderActivity.callGetFileAdapter(activity).getItem(position).path;
    }
}
