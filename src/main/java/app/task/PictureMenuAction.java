/*
 * Routes item-menu callbacks to PictureActivity's static helpers for the picture at a stored
 * adapter position. Delete and rename go through dialogs or direct calls, compressing starts
 * CompressSetActivity with request code 200, and sharing hands the file path to IntentUtil. Each
 * call looks the item up again by position, so that position must still be valid in the picture
 * adapter when the callback fires.
 */
package app.task;

import android.content.Intent;

import listener.ItemActionListener;
import listener.ItemCallback;
import listener.ItemRenameListener;

import flc.ast.activity.CompressSetActivity;
import flc.ast.activity.PictureActivity;

import stark.common.basic.utils.IntentUtil;

/**
 * One class implements three item interfaces for a picture at a fixed position; the action code
 * picks what performOption does.
 */
public final class PictureMenuAction implements ItemActionListener, ItemCallback, ItemRenameListener {
    public final int action;
    public final PictureActivity activity;
    public final int position;

    public PictureMenuAction(PictureActivity activity, int position, int action) {
        this.action = action;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void performOption() {
        // The same class serves two callbacks, told apart by the action code
        switch (this.action) {
            // Action 0 opens the delete dialog, and any other code deletes the picture at once.
            case 0:
                PictureActivity.showAllDeleteDialog2(activity, this.position);
                break;
            default:
                PictureActivity.deletePicture2(activity, this.position);
        }
    }

    @Override
    public void renameItem() {
        PictureActivity.showAllRenameDialog2(activity, this.position);
    }

    @Override
    public void rename(String newName) {
        PictureActivity.renamePicture2(this.position, activity, newName);
    }

    @Override
    public void compressItem() {
        // The static file list is cleared and only the single path is set, because these static
        // fields reach CompressSetActivity instead of Intent extras.
        CompressSetActivity.sCompressFileList = null;
        CompressSetActivity.sCompressFilePath = PictureActivity.getPicAdapter(activity).getItem(this.position).getPath();
        activity.startActivityForResult(new Intent(activity.mContext, CompressSetActivity.class), 200);
    }

    @Override
    public void shareItem() {
        IntentUtil.shareFile(activity.mContext, PictureActivity.getPicAdapter(activity).getItem(this.position).getPath());
    }
}
