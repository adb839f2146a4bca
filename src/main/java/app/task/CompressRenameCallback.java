/*
 * Renames the file in one row of CompressActivity's adapter and reports its new path. doBackground
 * keeps the row's extension, renames the file within its folder to newName plus that extension,
 * and emits the new full path. accept hands that path to CompressActivity.refreshMediaData and
 * then posts DelayedRunnable code 17.
 */
package app.task;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.ads.ks.DelayedRunnable;

import flc.ast.activity.CompressActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.RxUtil;

/**
 * Renames the file at position to newName with its original extension, then refreshes media and
 * reloads.
 */
public final class CompressRenameCallback implements RxUtil.Callback {
    public final CompressActivity activity;
    public final String newName;

    public final int position;

    /**
     * Arguments in order: row position, the activity, then the new base name without extension.
     */
    public CompressRenameCallback(int i, CompressActivity compressActivity, String str) {
        this.activity = compressActivity;
        this.position = i;
        this.newName = str;
    }
    /**
     * new Handler() binds to the calling thread's Looper, so accept must run on a thread that has
     * one.
     */
    @Override
    public void accept(Object obj) {
        final String str = (String) obj;
        final CompressActivity compressActivity = this.activity;
        CompressActivity.refreshMediaData(compressActivity, str);
        // The 2000 ms delay lets the media refresh finish before reloading.
        new Handler().postDelayed(new DelayedRunnable(this, 17), 2000);
    }
    @Override
    public void doBackground(ObservableEmitter observableEmitter) {
        BaseQuickAdapter baseQuickAdapter = CompressActivity.getCompressAdapter(this.activity);
        int i = this.position;

        // The extension includes the dot, e.g. "pack.zip" gives ".zip"; a path without a dot
        // throws from substring.
        final String extension = ((MediaInfo) baseQuickAdapter.getItem(i)).getPath()
                .substring(CompressActivity.getCompressAdapter(this.activity).getItem(i).getPath().lastIndexOf("."));
        final String path = CompressActivity.getCompressAdapter(this.activity).getItem(i).getPath();
        com.blankj.utilcode.util.FileUtils.rename(path, this.newName + extension);
        // The folder comes from the row's stored path, e.g. "/z/pack.zip" renamed to "backup"
        // emits "/z/backup.zip".
        observableEmitter.onNext(com.blankj.utilcode.util.FileUtils.getDirName(CompressActivity.getCompressAdapter(this.activity).getItem(i).getPath()) + this.newName + extension);
    }
}
