/*
 * Renames the file behind one row of CompressFragment's adapter and reports where it went.
 * doBackground keeps the row's extension, renames the file inside its own folder to suffix plus
 * that extension, and emits the new full path. accept passes that path to
 * CompressFragment.refreshMedia and then posts ActionRunnable with code 2. The row is looked up by
 * position on every read, so the adapter must keep it in place until the emit.
 */
package app.compress.callback;

import android.os.Handler;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.fragment.compress.CompressFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.task.ActionRunnable;

import stark.common.basic.utils.RxUtil;

/**
 * Renames one compress list entry to the given name, then refreshes media for the new path.
 */
public final class CompressRenameCallback implements RxUtil.Callback {
    public final CompressFragment fragment;
    public final int position;
    /**
     * Used as the whole new base name; the original extension is appended, e.g. "clip" with
     * "/a/b.mp4" gives "clip.mp4".
     */
    public final String suffix;

    public CompressRenameCallback(int position, CompressFragment fragment, String suffix) {
        this.fragment = fragment;
        this.position = position;
        this.suffix = suffix;
    }

    @Override
    public final void accept(Object data) {
        CompressFragment.refreshMedia(fragment, (String) data);
        // The delayed runnable gives the media refresh two seconds before action 2 runs.
        new Handler().postDelayed(new ActionRunnable(this, 2), 2000L);
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        String outputFolderPath = CompressFragment.getCompressAdapter(fragment).getItem(
                position).getPath();
        // Takes the extension with its dot, e.g. "/a/b.mp4" gives ".mp4"; a path without a dot
        // makes substring(-1) throw.
        String inputFileType = outputFolderPath.substring(outputFolderPath.lastIndexOf("."));
        String outputFilePath = CompressFragment.getCompressAdapter(fragment).getItem(position).getPath();
        // FileUtils.rename only changes the name, so the file stays in its folder.
        FileUtils.rename(outputFilePath, suffix + inputFileType);
        // The emitted path is the new one: the old path's folder, the new name and the extension.
        emitter.onNext(FileUtils.getDirName(CompressFragment.getCompressAdapter(fragment).getItem(position).getPath()) + suffix + inputFileType);
    }
}
