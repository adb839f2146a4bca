package app.listener;

import app.callback.DeleteListener;
import app.callback.FileScanItemListener;
import app.callback.RenameListener;

import com.blankj.utilcode.util.V_2;

import flc.ast.fragment.FileScanFragment;

import java.io.File;

/**
 * Per-row handler for the scan list, bound to one fixed position for delete and rename.
 */
public final class FileScanItemAction implements FileScanItemListener, DeleteListener, RenameListener {
    public final FileScanFragment fragment;
    public final int position;

    public FileScanItemAction(FileScanFragment scanFragment, int n) {
        this.fragment = scanFragment;
        this.position = n;
    }

    @Override
    // 确认删除
    public void confirmDelete() {
        FileScanFragment scanFragment = this.fragment;
        // The file at the position is looked up when the delete is confirmed, so a list change
        // since then hits a different file.
        com.blankj.utilcode.util.j.g(FileScanFragment.getScanAdapter(scanFragment).getItem(this.position));
        V_2.c(2131755183);
        FileScanFragment.reloadData(scanFragment);
    }

    @Override
    // 重命名
    public void rename(String newName) {
        FileScanFragment scanFragment = this.fragment;
        File item = FileScanFragment.getScanAdapter(scanFragment).getItem(this.position);
        // A null item gives an empty extension, so the new name ends with a bare dot.
        String extension = item == null ? "" : com.blankj.utilcode.util.j.l(item.getPath());
        // The target is looked up a second time, so it must still be the same file that supplied
        // the extension.
        com.blankj.utilcode.util.j.u(FileScanFragment.getScanAdapter(scanFragment).getItem(this.position), newName + '.' + extension);
        V_2.c(2131755673);
        FileScanFragment.reloadData(scanFragment);
    }
}
