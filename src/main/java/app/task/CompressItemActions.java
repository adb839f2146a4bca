/*
 * Bundles the actions for one row of the archive list, each reading the row from the activity's
 * compress adapter by position. The option code chooses between a delete-all dialog and deleting
 * the row, and rename forwards a new name. compressItem opens the decompression settings for the
 * archive, while the other callbacks open a rename dialog or share the file.
 */
package app.task;

import android.content.Intent;

import flc.ast.activity.CompressActivity;
import flc.ast.activity.DecompressSetActivity;

import listener.ItemActionListener;
import listener.ItemCallback;
import listener.ItemRenameListener;

import stark.common.basic.utils.IntentUtil;

public final class CompressItemActions implements ItemActionListener, ItemCallback, ItemRenameListener {
    // ItemActionListener implementation
    @Override
    public void performOption() {
        // Option 0 shows the delete-all dialog; any other value, for example 1, deletes only the
        // archive at position.
        switch (option) {
            case 0:
                CompressActivity.showAllDeleteDialogAt(compressActivity, position);
                return;
            default:
                CompressActivity.deleteArchiveAt(compressActivity, position);
        }
    }

    // ItemRenameListener implementation
    @Override
    public void rename(String str) {
        // The argument order here is position first, then the activity.
        CompressActivity.renameArchiveAt(position, compressActivity, str);
    }

    // ItemCallback implementation
    @Override
    public void compressItem() {
        // For an archive row this starts decompression: DecompressSetActivity reads its static
        // path field, so the field is set before the activity starts.
        final CompressActivity compressActivity = this.compressActivity;
        final String path = CompressActivity.getCompressAdapter(compressActivity).getItem(this.position).getPath();
        DecompressSetActivity.sCompressPath = path;
        // Request code 200 returns with the result, so the archive activity can tell that
        // decompression finished.
        compressActivity.startActivityForResult(new Intent(compressActivity.mContext, DecompressSetActivity.class), 200);
    }

    @Override
    public void renameItem() {
        CompressActivity.showAllRenameDialogAt(this.compressActivity, this.position);
    }

    @Override
    public void shareItem() {
        final CompressActivity compressActivity = this.compressActivity;
        IntentUtil.shareFile(compressActivity.mContext, CompressActivity.getCompressAdapter(compressActivity).getItem(this.position).getPath());
    }

    public final CompressActivity compressActivity;
    public final int option;

    public final int position;

    /**
     * The parameter i is the row position and i2 is the option code.
     */
    public CompressItemActions(CompressActivity compressActivity, int i, int i2) {
        this.option = i2;
        this.compressActivity = compressActivity;
        this.position = i;
    }


}
