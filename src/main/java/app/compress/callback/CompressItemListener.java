/*
 * Turns a row's menu choice into a file operation on the item at one adapter position of a
 * CompressFragment. The action code picks the branch: deletes and renames work on either the
 * record adapter's File list or the compress adapter's MediaInfo list, then reload that list.
 * Compress, rename and share on a MediaInfo row hand its path to CompressSetActivity, a rename
 * dialog or a share intent. Position is read when the callback fires, so it must still index the
 * same item.
 */
package app.compress.callback;

import android.content.Intent;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import listener.ItemActionListener;
import listener.ItemCallback;
import listener.ItemMenuListener;
import listener.ItemRenameListener;

import flc.ast.R;
import flc.ast.activity.CompressSetActivity;
import flc.ast.fragment.compress.CompressFragment;

import java.io.File;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.IntentUtil;

import app.util.TextHelper;

public final class CompressItemListener implements ItemMenuListener, ItemRenameListener, ItemCallback, ItemActionListener {
    public final CompressFragment fragment;
    public final int position;
    /**
     * Codes read here: performOption treats 2 and 3 specially and anything else as a media delete;
     * rename treats 1 as a record rename and anything else as a media rename.
     */
    public final int action;

    public CompressItemListener(CompressFragment fragment, int position, int action) {
        this.fragment = fragment;
        this.position = position;
        this.action = action;
    }

    @Override
    public void performOption() {
        switch (action) {
            case 2:
                // The record adapter yields a File, so it is deleted directly and only the record
                // list is reloaded.
                FileUtils.delete(CompressFragment.getRecordAdapter(fragment).getItem(position));
                ToastUtils.showShort(R.string.delsucc);
                fragment.loadRecordData();
                break;
            case 3:
                CompressFragment.triggerAllDeleteDialog(fragment, position);
                break;
            default:
                // Media rows hold MediaInfo, so the file is deleted by path and the full media
                // list is reloaded.
                MediaInfo imageInfo = CompressFragment.getCompressAdapter(fragment).getItem(position);
                FileUtils.delete(imageInfo.getPath());
                ToastUtils.showShort(R.string.delsucc);
                fragment.loadAllData();
                break;
        }
    }

    @Override
    public void rename(String content) {
        switch (action) {
            case 1:
                File file = CompressFragment.getRecordAdapter(fragment).getItem(position);
                File extensionFile = CompressFragment.getRecordAdapter(fragment).getItem(position);
                // The new name keeps the old extension, for example content "notes" on "a.zip"
                // gives "notes.zip"; a null item gives "notes." with no extension.
                FileUtils.rename(file, TextHelper.builderOf(content, ".").append(extensionFile == null ? "" : FileUtils.getFileExtension(extensionFile.getPath())).toString());
                ToastUtils.showShort(R.string.renamesucc);
                fragment.loadRecordData();
                break;
            default:
                CompressFragment.renameFileAt(position, fragment, content);
                break;
        }
    }

    @Override
    public void compressItem() {
        // Clearing the list makes the settings screen use only this single path; its result
        // returns to the fragment under request code 200.
        CompressSetActivity.sCompressFileList = null;
        CompressSetActivity.sCompressFilePath = CompressFragment.getCompressAdapter(fragment).getItem(position).getPath();
        fragment.startActivityForResult(new Intent(fragment.mContext, CompressSetActivity.class), 200);
    }

    @Override
    public void renameItem() {
        CompressFragment.triggerAllRenameDialog(fragment, position);
    }

    @Override
    public void shareItem() {
        IntentUtil.shareFile(fragment.mContext, CompressFragment.getCompressAdapter(fragment).getItem(position).getPath());
    }
}
