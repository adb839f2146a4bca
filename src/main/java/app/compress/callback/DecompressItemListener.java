/*
 * Handles delete and rename for one row of a DecompressFragment. Record rows are deleted or
 * renamed as Files and the record list is reloaded; other renames go to the fragment's zip rename
 * helper.
 */
package app.compress.callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.compress.DecompressFragment;

import java.io.File;

import listener.DecompressActionListener;
import listener.DecompressMenuListener;
import listener.ItemActionListener;
import listener.ItemRenameListener;

import app.util.TextHelper;

public final class DecompressItemListener implements DecompressMenuListener, ItemRenameListener, ItemActionListener, DecompressActionListener {
    public final DecompressFragment fragment;
    public final int position;
    public final int action;

    public DecompressItemListener(DecompressFragment fragment, int position, int action) {
        this.fragment = fragment;
        this.position = position;
        this.action = action;
    }

    @Override
    public void performOption() {
        // The action code is ignored here, so every delete targets the record adapter.
        FileUtils.delete(DecompressFragment.getRecordAdapter(fragment).getItem(position));
        ToastUtils.showShort(R.string.delsucc);
        fragment.loadRecordData();
    }

    @Override
    public void rename(String content) {
        switch (action) {
            case 1:
                File file = DecompressFragment.getRecordAdapter(fragment).getItem(position);
                File extensionFile = DecompressFragment.getRecordAdapter(fragment).getItem(position);
                // As in the compress listener, the old extension is kept: "out" on "b.rar" becomes
                // "out.rar", and a null item leaves a trailing dot.
                FileUtils.rename(file, TextHelper.builderOf(content, ".").append(extensionFile == null ? "" : FileUtils.getFileExtension(extensionFile.getPath())).toString());
                ToastUtils.showShort(R.string.renamesucc);
                fragment.loadRecordData();
                break;
            default:
                DecompressFragment.renameZipAt(position, fragment, content);
                break;
        }
    }
}
