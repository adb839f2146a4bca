package flc.ast.fragment;

import flc.ast.R;
import app.listener.HomeAudioCallback;
import app.listener.HomeCompressCallback;
import app.listener.HomeDocCallback;
import app.listener.HomeQQFolderCallback;
import app.listener.HomeQueryCallback;
import app.listener.HomeSearchListener;
import app.listener.HomePictureCallback;
import app.listener.HomeVideoCallback;
import flc.ast.databinding.FragmentHomeBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Page 1: a search box over all files and an entry to each kind of file, each opened behind the
 * permission it needs.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    @Override
    protected int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Each entry asks for the same all-files storage access; only the reason text and the
        // callback differ. A new callback holding this fragment is built on every tap.
        mDataBinding.tvAudio.setOnClickListener(v -> StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.media_perm_audio)).callback(new HomeAudioCallback(this)).request());
        mDataBinding.tvVideo.setOnClickListener(v -> StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.media_perm_video)).callback(new HomeVideoCallback(this)).request());
        mDataBinding.tvPicture.setOnClickListener(v -> StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.media_perm_picture)).callback(new HomePictureCallback(this)).request());
        mDataBinding.tvDoc.setOnClickListener(v -> StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.files_perm_doc)).callback(new HomeDocCallback(this)).request());
        mDataBinding.tvQQFolder.setOnClickListener(v -> StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.files_perm_qq)).callback(new HomeQQFolderCallback(this)).request());
        mDataBinding.tvQuery.setOnClickListener(v -> StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.perm_search)).callback(new HomeQueryCallback(this)).request());
        // A search from the keyboard is not wrapped in a permission request here; the tvQuery
        // button is.
        mDataBinding.etSearch.setOnEditorActionListener(new HomeSearchListener(this));
        // Archives go through the same request, with their own reason text.
        mDataBinding.tvCompress.setOnClickListener(v -> StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.compress_perm_archives)).callback(new HomeCompressCallback(this)).request());
    }

    /**
     * Nothing to load; all work starts from the clicks set in initView.
     */
    @Override
    protected void initData() {
    }
}
