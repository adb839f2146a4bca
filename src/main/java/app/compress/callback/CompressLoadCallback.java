/*
 * Loads every media item off the main thread and shows it in the compress fragment once storage
 * access is confirmed. doBackground emits the list; accept then switches the list, the empty-state
 * text and the permission button, and always dismisses the loading dialog.
 */
package app.compress.callback;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import flc.ast.R;
import flc.ast.databinding.FragmentCompressBinding;
import flc.ast.fragment.compress.CompressFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public final class CompressLoadCallback implements RxUtil.Callback {
    public final CompressFragment fragment;

    public CompressLoadCallback(CompressFragment fragment) {this.fragment = fragment;}

    @Override
    public final void accept(Object data) {
        List<MediaInfo> list = (List<MediaInfo>) data;

        // Without the manage-storage grant the list is hidden and the button is shown, even if
        // data arrived.
        if (StkPermissionHelper.hasGrantManageExternalStoragePermission(fragment.mContext)) {
            fragment.mDataBinding.manageButton.setVisibility(GONE);
            // A null or empty list shows the no-file text instead of an empty list.
            if (list == null || list.size() == 0) {
                fragment.mDataBinding.recycleView.setVisibility(GONE);
                fragment.mDataBinding.firstText.setVisibility(VISIBLE);
                fragment.mDataBinding.firstText.setText(R.string.no_file);
            } else {
                fragment.mDataBinding.recycleView.setVisibility(VISIBLE);
                fragment.mDataBinding.firstText.setVisibility(GONE);
            }

            // The adapter may not exist yet, so the list is only pushed when it does.
            if (CompressFragment.getCompressAdapter(fragment) != null)
                CompressFragment.getCompressAdapter(fragment).setNewInstance(list);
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
        // Exactly one list is emitted, which is what accept casts back from Object.
        emitter.onNext(MediaLoader.loadAll());
    }
}
