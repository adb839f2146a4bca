/*
 * Per-row handler for FileScanFragment's list, fixed to one adapter position. It deletes or
 * renames the scan adapter's File at that position, shows a toast, then refreshes the list through
 * the static FileScanFragment.reloadData.
 */
package app.listener;

import listener.ItemActionListener;
import listener.ScanItemListener;
import listener.ItemRenameListener;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.FileScanFragment;

import java.io.File;

public final class FileScanItemAction implements ScanItemListener, ItemActionListener, ItemRenameListener {
    public final FileScanFragment fragment;
    /**
     * Index into the scan adapter; the item is fetched again on each call rather than kept.
     */
    public final int position;

    public FileScanItemAction(FileScanFragment scanFragment, int n) {
        this.fragment = scanFragment;
        this.position = n;
    }

    @Override
    // 确认删除
    public void performOption() {
        FileScanFragment scanFragment = this.fragment;
        com.blankj.utilcode.util.FileUtils.delete(FileScanFragment.getScanAdapter(scanFragment).getItem(this.position));
        ToastUtils.showShort(R.string.delsucc);
        FileScanFragment.reloadData(scanFragment);
    }

    @Override
    // 重命名
    public void rename(String newName) {
        FileScanFragment scanFragment = this.fragment;
        File item = FileScanFragment.getScanAdapter(scanFragment).getItem(this.position);
        // The extension is taken from the first lookup, and the rename call fetches the item a
        // second time. For example "scan" with "x.jpg" gives "scan.jpg", and a null item gives
        // "scan.".
        String extension = item == null ? "" : com.blankj.utilcode.util.FileUtils.getFileExtension(item.getPath());
        com.blankj.utilcode.util.FileUtils.rename(FileScanFragment.getScanAdapter(scanFragment).getItem(this.position), newName + '.' + extension);
        ToastUtils.showShort(R.string.renamesucc);
        FileScanFragment.reloadData(scanFragment);
    }
}
