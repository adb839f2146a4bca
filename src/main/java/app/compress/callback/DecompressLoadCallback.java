/*
 * Builds the list behind the decompress fragment from document search results and the app's
 * CompressFolder. It then applies it to the fragment's views with the same permission and
 * empty-state rules as the compress screen. doBackground fills the fragment's own MediaInfo list
 * and emits it; accept displays it and dismisses the loading dialog.
 */
package app.compress.callback;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.R;
import flc.ast.fragment.compress.DecompressFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class DecompressLoadCallback implements RxUtil.Callback {
    public final DecompressFragment fragment;
    /**
     * Passed straight to MediaLoader.loadDoc to choose which documents are loaded.
     */
    public final ArrayList results;

    public DecompressLoadCallback(DecompressFragment fragment, ArrayList results) {
        this.fragment = fragment;
        this.results = results;
    }

    @Override
    public final void accept(Object data) {
        List<MediaInfo> list = (List<MediaInfo>) data;

        if (StkPermissionHelper.hasGrantManageExternalStoragePermission(fragment.mContext)) {
            fragment.mDataBinding.manageButton.setVisibility(GONE);
            if (list == null || list.size() == 0) {
                fragment.mDataBinding.recycleView.setVisibility(GONE);
                fragment.mDataBinding.firstText.setVisibility(VISIBLE);
                fragment.mDataBinding.firstText.setText(R.string.no_file);
            } else {
                fragment.mDataBinding.recycleView.setVisibility(VISIBLE);
                fragment.mDataBinding.firstText.setVisibility(GONE);
            }

            if (DecompressFragment.getCompressAdapter(fragment) != null) {
                DecompressFragment.getCompressAdapter(fragment).setList(list);
            }
        } else {
            fragment.mDataBinding.recycleView.setVisibility(GONE);
            fragment.mDataBinding.firstText.setVisibility(VISIBLE);
            fragment.mDataBinding.manageButton.setVisibility(VISIBLE);
            fragment.mDataBinding.firstText.setText(R.string.app_no_permission_tip);
        }

        fragment.dismissDialog();
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        // Items are appended to the fragment's existing list rather than replacing it, so anything
        // already in that list stays.
        List<MediaInfo> mediaInfo = MediaLoader.loadDoc(results);
        DecompressFragment.getMediaInfos(fragment).addAll(mediaInfo);

        // Files under the external-first files path in CompressFolder are added as MediaInfo built
        // from the File's path, name, length and modification time.
        if (FileUtils.isFileExists(PathUtils.getFilesPathExternalFirst() + "/CompressFolder")) {
            List<File> list = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/CompressFolder");
            if (list.size() != 0) {
                for (File file : list) {
                    MediaInfo info = new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified(), null, null);
                    DecompressFragment.getMediaInfos(fragment).add(info);
                }
            }
        }

        // The fragment's own list object is emitted, so accept hands the adapter that same
        // instance.
        emitter.onNext(DecompressFragment.getMediaInfos(fragment));
    }
}
