/*
 * Per-row handler for FileChangeFragment's list, tied to one adapter position. It deletes or
 * renames the File that the change adapter holds at that position, shows a success toast, then
 * calls getData on the fragment so the list reloads.
 */
package app.listener;

import listener.ItemActionListener;
import listener.ChangeItemListener;
import listener.ItemRenameListener;
import app.util.TextHelper;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.fragment.FileChangeFragment;

import java.io.File;

public final class FileChangeItemAction implements ChangeItemListener, ItemActionListener, ItemRenameListener {
    public final FileChangeFragment fragment;
    /**
     * The position is stored as an index, not as a File, so every call looks up whatever item sits
     * at that index at that moment.
     */
    public final int position;

    public FileChangeItemAction(FileChangeFragment changeFragment, int n) {
        this.fragment = changeFragment;
        this.position = n;
    }

    @Override
    // 确认删除
    public void performOption() {
        FileChangeFragment changeFragment = this.fragment;
        com.blankj.utilcode.util.FileUtils.delete(FileChangeFragment.getChangeAdapter(changeFragment).getItem(this.position));
        ToastUtils.showShort(R.string.delsucc);
        changeFragment.getData();
    }

    @Override
    // 重命名
    public void rename(String newName) {
        FileChangeFragment changeFragment = this.fragment;
        File item = FileChangeFragment.getChangeAdapter(changeFragment).getItem(this.position);
        StringBuilder builder = TextHelper.builderOf(newName, ".");
        File current = FileChangeFragment.getChangeAdapter(changeFragment).getItem(this.position);
        // The target name is newName plus "." plus the current file's extension: "report" over
        // "a.pdf" gives "report.pdf", and a null lookup gives "report.".
        com.blankj.utilcode.util.FileUtils.rename(item, builder.append(current == null ? "" : com.blankj.utilcode.util.FileUtils.getFileExtension(current.getPath())).toString());
        ToastUtils.showShort(R.string.renamesucc);
        changeFragment.getData();
    }
}
