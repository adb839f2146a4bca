/*
 * Shows one of two file lists, chosen by the "pos" argument that newInstance stores. Position 0
 * builds a CompressAdapter list that CompressLoadCallback fills in the background. Any other value
 * lists the files in the CompressFolder directory under PathUtils' external-first files path.
 * Tapping a row opens the file through AdDispatcher, while the more icon opens an edit dialog
 * whose listener is a CompressItemListener holding this fragment, the row position and a numeric
 * code. The public static helpers give those callback classes access to the private adapters,
 * dialogs, rename step and media refresh.
 */
package flc.ast.fragment.compress;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.CompressAdapter;
import flc.ast.adapter.DecompressRecordAdapter;
import flc.ast.databinding.FragmentCompressBinding;
import flc.ast.dialog.AllEditDialog;
import flc.ast.dialog.CompressRecordEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.fragment.FileCompressFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ad.AdDispatcher;
import app.compress.callback.CompressRenameCallback;
import app.compress.callback.CompressItemListener;
import app.compress.callback.CompressLoadCallback;
import app.compress.callback.CompressPermissionCallback;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class CompressFragment extends BaseNoModelFragment<FragmentCompressBinding> {

    public static final int ENTER_COMPRESS_SET_CODE = 200;

    private CompressAdapter mCompressAdapter;
    private DecompressRecordAdapter mRecordAdapter;
    /**
     * Copied from the "pos" argument in initData; 0 selects the all-files list and any other value
     * the record list, and onClick checks it again so the manage button only acts on page 0.
     */
    private int mCurrentIndex;

    /**
     * Returns null on a record page or before initData, because only the adapter of the chosen
     * list is ever created.
     */
    public static CompressAdapter getCompressAdapter(CompressFragment fragment) {
        return fragment.mCompressAdapter;
    }

    /**
     * Both the item and the child click listener point at this fragment; registering ivItemMore as
     * a child view lets onItemClickCallback tell the more icon apart by its view id. The adapter
     * is attached before loadAllData starts the load.
     */
    private void getAllData() {
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mCompressAdapter = new CompressAdapter();
        mDataBinding.recycleView.setAdapter(mCompressAdapter);
        mCompressAdapter.setOnItemClickListener(this);
        mCompressAdapter.addChildClickViewIds(R.id.ivItemMore);
        mCompressAdapter.setOnItemChildClickListener(this);
        loadAllData();
    }

    /**
     * Same wiring as getAllData but with a DecompressRecordAdapter; the record list is read
     * synchronously in loadRecordData instead of through a background callback.
     */
    private void getCompressRecordData() {
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new DecompressRecordAdapter();
        mDataBinding.recycleView.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);
        mRecordAdapter.addChildClickViewIds(R.id.ivItemMore);
        mRecordAdapter.setOnItemChildClickListener(this);
        loadRecordData();
    }

    public static DecompressRecordAdapter getRecordAdapter(CompressFragment fragment) {
        return fragment.mRecordAdapter;
    }

    public static void refreshMedia(CompressFragment fragment, String newPath) {
        fragment.refreshData(newPath);
    }

    /**
     * Note the argument order: position comes first here but second in the private renameFile it
     * forwards to.
     */
    public static void renameFileAt(int position, CompressFragment fragment, String name) {
        fragment.renameFile(name, position);
    }

    /**
     * The four trigger helpers do nothing but forward the position to the matching private dialog
     * method.
     */
    public static void triggerAllDeleteDialog(CompressFragment fragment, int position) {
        fragment.showAllDeleteDialog(position);
    }

    public static void triggerAllRenameDialog(CompressFragment fragment, int position) {
        fragment.showAllRenameDialog(position);
    }

    public static void triggerDeleteDialog(CompressFragment fragment, int position) {
        fragment.showDeleteDialog(position);
    }

    public static void triggerRenameDialog(CompressFragment fragment, int position) {
        fragment.showRenameDialog(position);
    }

    /**
     * The "pos" key must match the one initData reads; creating the fragment any other way leaves
     * getArguments null and initData fails.
     */
    public static CompressFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        CompressFragment fragment = new CompressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //刷新媒体库
    private void refreshData(String path) {
        // Every path is written into the external images table as image/jpeg, with DATE_TAKEN set
        // to the current time in milliseconds as a string. getActivity must be non-null, so this
        // only works while the fragment is attached.
        ContentValues values = new ContentValues();
        File file = new File(path);
        String absolutePath = file.getAbsolutePath();
        values.put(MediaStore.Images.Media.DATA, absolutePath);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis() + "");
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        getActivity().getContentResolver().insert(contentUri, values);
        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(path).getAbsolutePath())));
    }

    //重命名文件
    private void renameFile(String fileName, int index) {
        // The loading dialog is raised before the rename is handed to RxUtil.create;
        // CompressRenameCallback receives the row index, this fragment and the new name.
        showDialog(getString(R.string.loading_compress_now));
        RxUtil.create(new CompressRenameCallback(index, this, fileName));
    }

    private void showAllDeleteDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        // Across the six dialog methods each listener gets its own code from 0 to 5; this one uses
        // 4 while showDeleteDialog uses 2 for the same DeleteDialog class.
        deleteDialog.setListener(new CompressItemListener(this, position, 4));
        deleteDialog.show();
    }

    private void showAllEditDialog(int position) {
        AllEditDialog allEditDialog = new AllEditDialog(mContext);
        allEditDialog.setListener(new CompressItemListener(this, position, 3));
        allEditDialog.show();
        //zip文件不显示
        if (FileUtils.getFileExtension(mCompressAdapter.getItem(position).getPath()).toLowerCase(Locale.ROOT).equals("zip")) {
            allEditDialog.getTvCompress().setVisibility(View.GONE);
        }
    }

    private void showAllRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new CompressItemListener(this, position, 5));
        renameDialog.show();
    }

    private void showCompressEditDialog(int position) {
        CompressRecordEditDialog editDialog = new CompressRecordEditDialog(mContext);
        editDialog.setListener(new CompressItemListener(this, position, 0));
        editDialog.show();
    }

    private void showDeleteDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new CompressItemListener(this, position, 2));
        deleteDialog.show();
    }

    private void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new CompressItemListener(this, position, 1));
        renameDialog.show();
    }

    @Override
    public void initData() {
        mCurrentIndex = getArguments().getInt("pos");
        if (mCurrentIndex == 0) {
            // Only one of the two lists is built per fragment instance.
            getAllData();
        } else {
            getCompressRecordData();
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
        // Manage button clicks are handled in onClick below.
        mDataBinding.manageButton.setOnClickListener(this);
    }

    public void loadAllData() {
        // Public so callers can reload the list; each call raises the loading dialog again before
        // starting CompressLoadCallback.
        showDialog(getString(R.string.loading_recently_file));
        RxUtil.create(new CompressLoadCallback(this));
    }

    public void loadRecordData() {
        // If the folder does not exist nothing changes: neither the list nor the empty layout has
        // its visibility touched.
        if (FileUtils.isFileExists(PathUtils.getFilesPathExternalFirst() + "/CompressFolder")) {
            List arrayList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/CompressFolder");
            // With three files in the folder the list is shown with those three entries; with none
            // the empty layout replaces the list and the adapter keeps its old items.
            if (arrayList.size() != 0) {
                mDataBinding.recycleView.setVisibility(View.VISIBLE);
                mDataBinding.emptyLayout.setVisibility(View.GONE);
                mRecordAdapter.setList(arrayList);
            } else {
                mDataBinding.recycleView.setVisibility(View.GONE);
                mDataBinding.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored, so any result with RESULT_OK switches the parent to its
        // record page; the cast requires this fragment to be hosted inside a FileCompressFragment.
        if (resultCode == Activity.RESULT_OK) {
            ((FileCompressFragment) getParentFragment()).toRecordPage();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.manageButton) {
            // On a record page the manage button does nothing, and the click is not passed to
            // super either.
            if (mCurrentIndex == 0) {
                // Asks for the manage-external-storage permission with the compress-page
                // description text; the outcome goes to CompressPermissionCallback.
                StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getContext().getString(R.string.rs_perm_compress_all_page))
                    .callback(new CompressPermissionCallback(this)).request();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        // The adapter type decides the branch, matching which list initData built.
        if (adapter instanceof CompressAdapter) {
            if (view.getId() == R.id.ivItemMore) {
                showAllEditDialog(position);
            } else {
                // On the all list the item's path is passed through FileUtils.getFileByPath before opening, while
                // record items are passed as they are.
                AdDispatcher.getInstance().openFile(mContext, FileUtils.getFileByPath(mCompressAdapter.getItem(position).getPath()));
            }
        } else if (adapter instanceof DecompressRecordAdapter) {
            if (view.getId() == R.id.ivItemMore) {
                // Record rows open the record edit dialog, whose listener uses code 0.
                showCompressEditDialog(position);
            } else {
                AdDispatcher.getInstance().openFile(mContext, mRecordAdapter.getItem(position));
            }
        }
    }

    @Override
    public int onCreate() {
        // Layout resource for the base fragment.
        return R.layout.fragment_compress;
    }
}
