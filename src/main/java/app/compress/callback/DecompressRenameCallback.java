/*
 * Renames the file behind one row of DecompressFragment's adapter and reports its new path.
 * doBackground keeps the row's extension, renames the file in place to suffix plus that extension,
 * and emits the new full path. accept passes it to DecompressFragment.refreshMedia, then posts
 * ActionRunnable with code 3. The row is read by position each time, so it must not move while the
 * task runs.
 */
package app.compress.callback;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.fragment.compress.DecompressFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.task.ActionRunnable;

import stark.common.basic.utils.RxUtil;

/**
 * Renames one decompress list entry to the given name, then refreshes media for the new path.
 */
public final class DecompressRenameCallback implements RxUtil.Callback {
    public final DecompressFragment fragment;
    public final int position;
    /**
     * The new base name without extension, e.g. "out" with "/x/y.zip" renames the file to
     * "out.zip".
     */
    public final String suffix;

    public DecompressRenameCallback(int position, DecompressFragment fragment, String suffix) {
        this.fragment = fragment;
        this.position = position;
        this.suffix = suffix;
    }

    @Override
    public final void accept(Object data) {
        DecompressFragment.refreshMedia(fragment, (String) data);
        // Waits two seconds after the refresh before running action 3.
        new Handler().postDelayed(new ActionRunnable(this, 3), 2000L);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        String fileName = DecompressFragment.getCompressAdapter(fragment).getItem(position).getPath();
        // Extension includes the dot; a name without a dot makes substring throw.
        String extension = fileName.substring(fileName.lastIndexOf("."));
        String path = DecompressFragment.getCompressAdapter(fragment).getItem(position).getPath();
        FileUtils.rename(path, suffix + extension);
        // The emitted path is the new one: the old path's folder, the new name and the extension.
        emitter.onNext(FileUtils.getDirName(DecompressFragment.getCompressAdapter(fragment).getItem(position).getPath()) + suffix + extension);
    }
}
