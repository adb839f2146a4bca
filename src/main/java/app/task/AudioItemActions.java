/*
 * Bundles the actions for one row of the audio list. Every action reads the row from the
 * activity's audio adapter by the stored position. The option code chooses between a delete-all
 * confirmation and deleting this row, and rename forwards a new name. The ItemCallback methods
 * start compression, open a rename dialog or share the row's file.
 */
package app.task;

import android.content.Intent;

import flc.ast.activity.AudioActivity;
import flc.ast.activity.CompressSetActivity;

import listener.ItemActionListener;
import listener.ItemCallback;
import listener.ItemRenameListener;

import stark.common.basic.utils.IntentUtil;

public final class AudioItemActions implements ItemActionListener, ItemRenameListener, ItemCallback {
    // ItemActionListener implementation
    @Override
    public void performOption() {
        // Option 0 opens the delete-all dialog; any other value, for example 1, deletes only the
        // audio at position.
        switch (option) {
            case 0:
                AudioActivity.showAllDeleteDialogAt(audioActivity, position);
                return;
            default:
                AudioActivity.deleteAudioAt(audioActivity, position);
        }
    }

    // ItemRenameListener implementation
    @Override
    public void rename(String str) {
        // The argument order here is position first, then the activity.
        AudioActivity.renameAudioAt(position, audioActivity, str);
    }

    // ItemCallback implementation
    @Override
    public void compressItem() {
        // CompressSetActivity reads these static fields, so the list is cleared and the single
        // path is set before the activity starts.
        CompressSetActivity.sCompressFileList = null;
        final AudioActivity audioActivity = this.audioActivity;
        final String path = AudioActivity.getAudioAdapter(audioActivity).getItem(this.position).getPath();
        CompressSetActivity.sCompressFilePath = path;
        // Request code 200 comes back with the result, so the audio activity can tell that
        // compression finished.
        audioActivity.startActivityForResult(new Intent(audioActivity.mContext, CompressSetActivity.class), 200);
    }
    @Override
    public void renameItem() {
        AudioActivity.showAllRenameDialogAt(this.audioActivity, this.position);
    }
    @Override
    public void shareItem() {
        final AudioActivity audioActivity = this.audioActivity;
        IntentUtil.shareFile(audioActivity.mContext, AudioActivity.getAudioAdapter(audioActivity).getItem(this.position).getPath());
    }

    public final AudioActivity audioActivity;
    public final int option;

    public final int position;

    /**
     * The parameter i is the row position and i2 is the option code.
     */
    public AudioItemActions(AudioActivity audioActivity, int i, int i2) {
        this.option = i2;
        this.audioActivity = audioActivity;
        this.position = i;
    }

}
