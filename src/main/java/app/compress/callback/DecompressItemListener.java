package app.compress.callback;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.j;

import flc.ast.R;
import flc.ast.fragment.compress.DecompressFragment;

import java.io.File;

import app.compress.listener.DecompressActionListener;
import app.compress.listener.DecompressMenuListener;
import app.compress.listener.ItemCallback;
import app.compress.listener.ItemRenameListener;

import util.TextHelper;

/**
 * Row listener for the decompress list; delete always targets the record adapter, whatever the
 * action.
 */
public final class DecompressItemListener implements DecompressMenuListener, ItemRenameListener, ItemCallback, DecompressActionListener {
    public final DecompressFragment fragment;
    public final int position;
    public final int action;

    public DecompressItemListener(DecompressFragment fragment, int position, int action) {
        this.fragment = fragment;
        this.position = position;
        this.action = action;
    }

    @Override
    public void deleteItem() {
        j.g(DecompressFragment.getRecordAdapter(fragment).getItem(position));
        V_2.c(R.string.delsucc);
        fragment.loadRecordData();
    }

    @Override
    public void renameItem(String content) {
        // Action 1 renames a record file and keeps its extension; other actions rename the archive
        // entry through the fragment.
        switch (action) {
            case 1:
                File file = DecompressFragment.getRecordAdapter(fragment).getItem(position);
                File extensionFile = DecompressFragment.getRecordAdapter(fragment).getItem(position);
                int unused = j.a;
                // Name becomes content, ".", then the old extension; a null item gives a name
                // ending in "." only.
                j.u(file, TextHelper.s(content, ".").append(extensionFile == null ? "" : j.l(extensionFile.getPath())).toString());
                V_2.c(R.string.renamesucc);
                fragment.loadRecordData();
                break;
            default:
                DecompressFragment.renameZipAt(position, fragment, content);
                break;
        }
    }
}
