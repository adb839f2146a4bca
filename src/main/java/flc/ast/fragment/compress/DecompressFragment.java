/*
 * Shows one of two lists, chosen by the "pos" argument from newInstance. Position 0 loads archives
 * of the zip and rar MIME types through DecompressLoadCallback into a CompressAdapter. Any other
 * value lists the files in the DecompressFolder directory under PathUtils' external-first files
 * path. Tapping a row opens the file through AdDispatcher, while the more icon opens an edit
 * dialog backed by a DecompressItemListener holding this fragment, the position and a numeric
 * code. The static helpers give those callback classes access to the private adapters, the
 * media-info list, dialogs, rename and media refresh.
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
import flc.ast.databinding.FragmentDecompressBinding;
import flc.ast.dialog.CompressEditDialog;
import flc.ast.dialog.DecompressEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.fragment.FileDecompressFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.compress.callback.DecompressRenameCallback;
import app.compress.callback.DecompressItemListener;
import app.compress.callback.DecompressLoadCallback;
import app.compress.callback.DecompressPermissionCallback;

import app.ad.AdDispatcher;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class DecompressFragment extends BaseNoModelFragment<FragmentDecompressBinding> {

    public static final int ENTER_DECOMPRESS_SET_CODE = 200;

    private CompressAdapter mCompressAdapter;
    private DecompressRecordAdapter mRecordAdapter;
    /**
     * Set from "pos" in initData: 0 means the archive list, any other value the record list;
     * onClick checks it again.
     */
    private int mCurrentIndex;
    /**
     * Emptied at the start of every loadCompressData; getMediaInfos hands out this same list
     * object, not a copy.
     */
    private List<MediaInfo> mMediaInfos = new ArrayList<>();

    /**
     * Null on a record page or before initData, since only the chosen list's adapter is created.
     */
    public static CompressAdapter getCompressAdapter(DecompressFragment fragment) {
        return fragment.mCompressAdapter;
    }

    /**
     * Item and child clicks both go to this fragment, and ivItemMore is registered so
     * onItemClickCallback can recognise the more icon by its id. Loading starts only after the
     * adapter is attached.
     */
    private void getCompressData() {
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mCompressAdapter = new CompressAdapter();
        mDataBinding.recycleView.setAdapter(mCompressAdapter);
        mCompressAdapter.setOnItemClickListener(this);
        mCompressAdapter.addChildClickViewIds(R.id.ivItemMore);
        mCompressAdapter.setOnItemChildClickListener(this);
        loadCompressData();
    }

    private void getDecompressRecordData() {
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new DecompressRecordAdapter();
        mDataBinding.recycleView.setAdapter(mRecordAdapter);
        mRecordAdapter.setOnItemClickListener(this);
        mRecordAdapter.addChildClickViewIds(R.id.ivItemMore);
        mRecordAdapter.setOnItemChildClickListener(this);
        loadRecordData();
    }

    public static List getMediaInfos(DecompressFragment fragment) {
        return fragment.mMediaInfos;
    }

    public static DecompressRecordAdapter getRecordAdapter(DecompressFragment fragment) {
        return fragment.mRecordAdapter;
    }

    public static void refreshMedia(DecompressFragment fragment, String newPath) {
        fragment.refreshData(newPath);
    }

    /**
     * Position comes first here but second in renameZip.
     */
    public static void renameZipAt(int position, DecompressFragment fragment, String newName) {
        fragment.renameZip(newName, position);
    }

    /**
     * The trigger helpers only forward the position to the matching private dialog method.
     */
    public static void triggerCompressRenameDialog(DecompressFragment fragment, int position) {
        fragment.showCompressRenameDialog(position);
    }

    public static void triggerDeleteDialog(DecompressFragment fragment, int position) {
        fragment.showDeleteDialog(position);
    }

    public static void triggerRenameDialog(DecompressFragment fragment, int position) {
        fragment.showRenameDialog(position);
    }

    /**
     * The "pos" key must match initData; without these arguments getArguments is null there.
     */
    public static DecompressFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        DecompressFragment fragment = new DecompressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //刷新媒体库
    private void refreshData(String path) {
        // Every path is stored as an image/jpeg row with DATE_TAKEN set to the current
        // milliseconds as a string, then a file URI scan is broadcast. It needs an attached
        // fragment because getActivity is used.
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
    private void renameZip(String zipName, int index) {
        // The loading dialog appears before DecompressRenameCallback, which gets the index, this
        // fragment and the new name, is passed to RxUtil.create.
        showDialog(getString(R.string.loading_compress_now));
        RxUtil.create(new DecompressRenameCallback(index, this, zipName));
    }

    private void showCompressEditDialog(int position) {
        CompressEditDialog compressEditDialog = new CompressEditDialog(mContext);
        // The five dialog methods give their listeners codes 0 to 4; both rename dialogs use
        // RenameDialog but differ only by code, 4 here versus 1 in showRenameDialog.
        compressEditDialog.setListener(new DecompressItemListener(this, position, 3));
        compressEditDialog.show();
    }

    private void showCompressRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new DecompressItemListener(this, position, 4));
        renameDialog.show();
    }

    private void showDecompressEditDialog(int position) {
        DecompressEditDialog decompressEditDialog = new DecompressEditDialog(mContext);
        decompressEditDialog.setListener(new DecompressItemListener(this, position, 0));
        decompressEditDialog.show();
    }

    private void showDeleteDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DecompressItemListener(this, position, 2));
        deleteDialog.show();
    }

    private void showRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new DecompressItemListener(this, position, 1));
        renameDialog.show();
    }

    @Override
    public void initData() {
        mCurrentIndex = getArguments().getInt("pos");
        if (mCurrentIndex == 0) {
            // Only one of the two lists is built per instance.
            getCompressData();
        } else {
            getDecompressRecordData();
        }
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.container);
        mDataBinding.manageButton.setOnClickListener(this);
    }

    public void loadCompressData() {
        // Cleared first so a reload does not append to the previous results.
        mMediaInfos.clear();
        showDialog(getString(R.string.loading_recently_file));
        ArrayList<String> list = new ArrayList<>();
        // The MIME types filter handed to DecompressLoadCallback: zip and rar archives.
        list.add("application/zip");
        list.add("application/x-rar-compressed");
        RxUtil.create(new DecompressLoadCallback(this, list));
    }

    public void loadRecordData() {
        // When the folder is missing nothing is changed, so the list and firstText keep whatever
        // visibility they had.
        if (FileUtils.isFileExists(PathUtils.getFilesPathExternalFirst() + "/DecompressFolder")) {
            List arrayList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/DecompressFolder");
            // A folder with two files shows those two rows; an empty folder hides the list, shows
            // firstText and leaves the adapter's previous items in place.
            if (arrayList.size() != 0) {
                mDataBinding.recycleView.setVisibility(View.VISIBLE);
                mDataBinding.firstText.setVisibility(View.GONE);
                mRecordAdapter.setList(arrayList);
            } else {
                mDataBinding.recycleView.setVisibility(View.GONE);
                mDataBinding.firstText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK moves the parent to its record page; this fragment must
        // sit inside a FileDecompressFragment for the cast to work.
        if (resultCode == Activity.RESULT_OK) {
            ((FileDecompressFragment) getParentFragment()).toRecordPage();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.manageButton) {
            // On a record page the manage button is ignored and not forwarded to super.
            if (mCurrentIndex == 0) {
                // Requests the manage-external-storage permission with the decompress-page
                // description; DecompressPermissionCallback receives the outcome.
                StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getContext().getString(R.string.rs_perm_decompress_all_page))
                    .callback(new DecompressPermissionCallback(this)).request();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        // Branches on the adapter type that initData set up.
        if (adapter instanceof CompressAdapter) {
            if (view.getId() == R.id.ivItemMore) {
                showCompressEditDialog(position);
            } else {
                // Archive paths go through FileUtils.getFileByPath before opening, while record items are opened as
                // stored.
                AdDispatcher.getInstance().openFile(mContext, FileUtils.getFileByPath(mCompressAdapter.getItem(position).getPath()));
            }
        } else if (adapter instanceof DecompressRecordAdapter) {
            if (view.getId() == R.id.ivItemMore) {
                // Record rows open the decompress edit dialog, with listener code 0.
                showDecompressEditDialog(position);
            } else {
                AdDispatcher.getInstance().openFile(mContext, mRecordAdapter.getItem(position));
            }
        }
    }

    @Override
    public int onCreate() {
        // Layout resource for the base fragment.
        return R.layout.fragment_decompress;
    }
}
