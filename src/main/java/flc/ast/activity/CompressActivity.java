/*
 * Lists zip and rar archives and lets the user open, rename, delete, or select several and delete
 * them together. Each long operation shows a progress dialog, then passes an app.task callback
 * object to RxUtil.create. The public static accessors let those callbacks and CompressItemActions
 * reach this activity's private adapter, selection list and helpers. Selection lives in two places
 * that must stay in step: the selected flag on each MediaInfo and the path list mListBean. Edit
 * mode, entered by clickEditMode and left by cancelEditState, decides whether an item tap toggles
 * selection or opens the file.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CompressAdapter;
import flc.ast.databinding.ActivityCompressBinding;
import flc.ast.dialog.AllEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import app.task.CompressClearCallback;
import app.task.CompressRenameCallback;
import app.task.CompressDeleteCallback;
import app.task.CompressItemActions;
import app.task.CompressLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.ad.AdDispatcher;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class CompressActivity extends BaseAc<ActivityCompressBinding> {

    /**
     * Holds the paths of the selected items. Item taps and select-all both stop adding at ten
     * paths, and removal matches paths by string equality.
     */
    private List<String> mListBean = new ArrayList<>();//选中数组
    private CompressAdapter mCompressAdapter;
    public static boolean sHasPermission;

    /**
     * The static accessors from here down take the activity as a parameter, so classes outside it,
     * such as the app.task callbacks, can read its private state and call its private methods.
     */
    public static CompressAdapter getCompressAdapter(CompressActivity c) {
        return c.mCompressAdapter;
    }

    public static List getListBean(CompressActivity c) {
        return c.mListBean;
    }

    public static void cancelEdit(CompressActivity c) {
        c.cancelEditState();
    }

    public static void deleteArchiveAt(CompressActivity c, int pos) {
        c.deleteArchive(pos);
    }

    public static void loadCompressData(CompressActivity c) {
        c.getCompressData();
    }

    public static Uri getUriByPath(CompressActivity c, String path) {
        return c.getUri(path);
    }

    public static void refreshMediaData(CompressActivity c, String path) {
        c.refreshData(path);
    }

    public static void renameArchiveAt(int pos, CompressActivity c, String name) {
        c.renameArchive(name, pos);
    }

    public static void showAllDeleteDialogAt(CompressActivity c, int pos) {
        c.showAllDeleteDialog(pos);
    }

    public static void showAllRenameDialogAt(CompressActivity c, int pos) {
        c.showAllRenameDialog(pos);
    }

    private void refreshData(String path) {
        //刷新媒体库
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, new File(path).getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() + "");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(path).getAbsolutePath())));
    }

    /**
     * Shows the progress dialog before CompressRenameCallback starts, so the dialog is visible
     * while the rename runs with this position and name.
     */
    private void renameArchive(String name, int pos) {
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new CompressRenameCallback(pos, this, name));
    }

    private void showAllDeleteDialog(int pos) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        // Every dialog listener is a CompressItemActions built with this activity, the position
        // and a code: 0 for the edit dialog, 1 for delete and 2 for rename.
        deleteDialog.setListener(new CompressItemActions(this, pos, 1));
        deleteDialog.show();
    }

    private void showAllEditDialog(int pos) {
        AllEditDialog allEditDialog = new AllEditDialog(mContext);
        allEditDialog.setListener(new CompressItemActions(this, pos, 0));
        allEditDialog.show();
        // The label switches to decompress only for a zip extension, compared case-insensitively.
        // A name ending in .ZIP matches, while .rar keeps the default label.
        String type = FileUtils.getFileExtension(mCompressAdapter.getItem(pos).getPath());
        if (type.toLowerCase(Locale.ROOT).equals("zip")) {
            allEditDialog.getTvCompress().setText(getString(R.string.decompress_label));
        }
    }

    private void showAllRenameDialog(int pos) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new CompressItemActions(this, pos, 2));
        renameDialog.show();
    }

    @Override
    public void initView() {
        // The adapter reports both whole-item clicks and clicks on the ivItemMore child view to
        // this activity, and onItemClickCallback checks the view id for ivItemMore.
        mDataBinding.rvCompressList.setLayoutManager(new LinearLayoutManager(mContext));
        mCompressAdapter = new CompressAdapter();
        mDataBinding.rvCompressList.setAdapter(mCompressAdapter);
        mCompressAdapter.setOnItemClickListener(this);
        mCompressAdapter.addChildClickViewIds(R.id.ivItemMore);
        mCompressAdapter.setOnItemChildClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivMoreMode.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);

        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.flSelect.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getCompressData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_compress;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that returns RESULT_OK also closes this list by going back. Other result
        // codes leave it open.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }

    /**
     * Swaps the normal title for the edit title and menu, and starts with an empty selection.
     * notifyDataSetChanged redraws every row so the adapter's editMode takes effect.
     */
    private void clickEditMode() {
        mDataBinding.llTitle.setVisibility(View.GONE);
        mDataBinding.llEditTitle.setVisibility(View.VISIBLE);
        mDataBinding.llEditMenu.setVisibility(View.VISIBLE);
        mListBean.clear();
        mCompressAdapter.editMode = true;
        mCompressAdapter.notifyDataSetChanged();
    }

    private void deleteArchive(int pos) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new CompressDeleteCallback(this, pos));
    }

    /**
     * Clears the selected flags on every item. It does not clear mListBean; clickEditMode clears
     * it when edit mode is entered again.
     */
    private void cancelEditState() {
        mDataBinding.llEditMenu.setVisibility(View.GONE);
        mDataBinding.llTitle.setVisibility(View.VISIBLE);
        mDataBinding.llEditTitle.setVisibility(View.GONE);
        mCompressAdapter.editMode = false;
        // Flags are reset before the redraw so no row keeps showing an old selection.
        for (MediaInfo file : mCompressAdapter.getData()) {
            if (file.isSelected()) {
                file.setSelected(false);
            }
        }
        mCompressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Repeated taps within FastClickUtil's window are dropped before any case runs. Ids that
        // match no case fall through to super.onClick.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                return;
            case R.id.tvSelectAll:
                // Select-all first clears every flag and the path list, so the result is only the
                // new selection and not a merge. With 25 items, items 0 to 9 become selected and
                // mListBean holds their 10 paths. With 4 items, all 4 are selected and the toast
                // reports 4.
                mListBean.clear();
                for (MediaInfo mediaInfo : mCompressAdapter.getData()) {
                    mediaInfo.setSelected(false);
                }
                if (mCompressAdapter.getData().size() <= 10) {
                    for (MediaInfo mediaInfo : mCompressAdapter.getData()) {
                        mediaInfo.setSelected(true);
                        mListBean.add(mediaInfo.getPath());
                    }
                    ToastUtils.showLong(getString(R.string.select_all_1) + mCompressAdapter.getData().size() + getString(R.string.select_all_2) + getString(R.string.select_all_3) + mCompressAdapter.getData().size() + getString(R.string.select_all_4));
                } else {
                    for (int i = 0; i < 10; i++) {
                        mListBean.add(mCompressAdapter.getItem(i).getPath());
                        mCompressAdapter.getItem(i).setSelected(true);
                    }
                    ToastUtils.cancel();
                }
                mCompressAdapter.notifyDataSetChanged();
                break;
            case R.id.tvEdit:
                if (mCompressAdapter.getData() == null || mCompressAdapter.getData().size() == 0)
                    return;
                clickEditMode();
                return;
            case R.id.tvCancel:
                cancelEditState();
                return;
            case R.id.tvDelete:
                // Bulk delete needs at least one selected path; otherwise a toast asks for a
                // selection.
                if (mListBean == null || mListBean.size() == 0) {
                    ToastUtils.showShort(R.string.select_a_file);
                    return;
                }
                deleteSelFile();
                return;
        }
        super.onClick(v);
    }

    private void deleteSelFile() {
        showDialog(getString(R.string.delete_ing));
        // Runs the bulk delete of the selected archives through CompressClearCallback, behind a
        // progress dialog.
        RxUtil.create(new CompressClearCallback(this));
    }

    private void getCompressData() {
        // Archives are filtered by these two MIME types, zip and rar, which CompressLoadCallback
        // receives as its list.
        ArrayList<String> list = new ArrayList<>();
        list.add("application/zip");
        list.add("application/x-rar-compressed");
        showDialog(getString(R.string.loading_files));
        RxUtil.create(new CompressLoadCallback(this, list));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        if (mCompressAdapter.editMode) {
            // Deselecting removes every copy of the item's path through the iterator. This avoids
            // the ConcurrentModificationException that list.remove inside a for-each loop would
            // raise.
            if (mCompressAdapter.getItem(position).isSelected()) {
                mCompressAdapter.getItem(position).setSelected(false);
                Iterator<String> iterator = mListBean.iterator();
                while (iterator.hasNext()) {
                    String path = iterator.next();
                    if (mCompressAdapter.getItem(position).getPath().equals(path)) {
                        iterator.remove(); // 使用迭代器的 remove 方法
                    }
                }
            } else {
                // A new selection is refused once ten paths are held. The cap counts entries in
                // mListBean, not selected flags.
                if (mListBean.size() < 10) {
                    mCompressAdapter.getItem(position).setSelected(true);
                    mListBean.add(mCompressAdapter.getItem(position).getPath());
                } else {
                    ToastUtils.showShort(R.string.max_10_selected);
                }
            }
            mCompressAdapter.notifyDataSetChanged();
        } else {
            // Outside edit mode, the more icon opens the action dialog and any other tap opens the
            // file through AdDispatcher.
            if (view.getId() == R.id.ivItemMore) {
                showAllEditDialog(position);
            } else {
                AdDispatcher.getInstance().openFile(mContext, FileUtils.getFileByPath(mCompressAdapter.getItem(position).getPath()));
            }
        }
    }

    private Uri getUri(String path) {
        // Scans the whole adapter list and keeps the last match, so with duplicate paths the later
        // item's URI wins. If nothing matches, the string stays empty and is parsed as it is.
        String uriString = "";
        for (MediaInfo mediaInfo : mCompressAdapter.getData()) {
            if (mediaInfo.getPath().equals(path)) uriString = mediaInfo.getUri();
        }
        return Uri.parse(uriString);
    }
}
