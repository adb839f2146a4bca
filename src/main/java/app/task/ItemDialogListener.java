/*
 * Serves the dialogs of one row in VideoActivity's list. The row menu calls compressItem,
 * renameItem and shareItem, the rename dialog calls rename, and performOption branches on action.
 * Each method passes position to a VideoActivity helper, or reads that row's path from the video
 * adapter when it is called.
 */
package app.task;

import android.content.Intent;

import flc.ast.activity.CompressSetActivity;
import flc.ast.activity.VideoActivity;
import listener.ItemCallback;
import listener.ItemRenameListener;
import stark.common.basic.utils.IntentUtil;

/**
 * The video screen's listener for the item menu (action 0), the delete dialog (1) and the rename
 * dialog (2).
 */
public final class ItemDialogListener implements ItemCallback, ItemRenameListener {
    public final VideoActivity activity;
    public final int position;
    public final int action;

    public ItemDialogListener(VideoActivity activity, int position, int action) {
        this.activity = activity;
        this.position = position;
        this.action = action;
    }

    @Override
    public void performOption() {
        // Only action 0 opens the delete dialog; any other action deletes the video right away.
        if (action == 0) {
            VideoActivity.showAllDeleteDialogAt(activity, position);
        } else {
            VideoActivity.deleteVideoAt(activity, position);
        }
    }

    @Override
    public void renameItem() {
        VideoActivity.showAllRenameDialogAt(activity, position);
    }

    @Override
    public void rename(String name) {
        // renameVideoAt takes the position first, then the activity and the name.
        VideoActivity.renameVideoAt(position, activity, name);
    }

    @Override
    public void compressItem() {
        CompressSetActivity.sCompressFileList = null;
        CompressSetActivity.sCompressFilePath = VideoActivity.getVideoAdapter(activity).getItem(position).getPath();
        activity.startActivityForResult(new Intent(activity.mContext, CompressSetActivity.class), 200);
    }

    @Override
    public void shareItem() {
        IntentUtil.shareFile(activity.mContext, VideoActivity.getVideoAdapter(activity).getItem(position).getPath());
    }
}
