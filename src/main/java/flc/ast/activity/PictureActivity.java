/*
 * Shows the user's pictures in a list. A tap either opens a file or, in edit mode, toggles its
 * selection. A more icon opens a per-item dialog, and the bottom bar deletes or compresses the
 * selected items. Loading, deleting and renaming each run as a task object handed to RxUtil, after
 * a progress dialog is shown; those tasks and the dialog listeners reach back into the activity
 * through the static accessors. The selection is kept in two places that must stay in step: the
 * checked flag on each SelectMediaEntity in the adapter, and the path list mListBean. Every method
 * that touches mPicAdapter assumes initView has already created it.
 */
package flc.ast.activity;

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
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PicAdapter;
import flc.ast.databinding.ActivityPictureBinding;
import flc.ast.dialog.AllEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import app.task.DeleteSelectedPicsTask;
import app.task.LoadPhotosTask;
import app.task.PictureMenuAction;
import app.task.DeletePictureTask;
import app.task.RenamePictureTask;

import app.ad.AdDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class PictureActivity extends BaseAc<ActivityPictureBinding> {

    /**
     * Paths of the checked items, in the order they were checked, capped at ten by the click
     * handlers. The same list object is handed to CompressSetActivity.sCompressFileList, so a
     * later clear here also empties what that static field points to.
     */
    private List<String> mListBean = new ArrayList<>();

    /**
     * Stays null until initView runs; cancelEditState, getUri and all click handlers dereference
     * it without a check.
     */
    private PicAdapter mPicAdapter;

    /**
     * Leaves edit mode, unchecks every item and clears mListBean.
     */
    private void cancelEditState() {
        mListBean.clear();
        mDataBinding.llBottom.setVisibility(View.GONE);
        mDataBinding.rlTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlEdit.setVisibility(View.GONE);
        mPicAdapter.editMode = false;
        for (SelectMediaEntity mediaEntity : mPicAdapter.getData()) {
            if (mediaEntity.isChecked()) mediaEntity.setChecked(false);
        }
        mPicAdapter.notifyDataSetChanged();
    }

    /**
     * Only switches the bars and sets editMode so the adapter rebinds its rows in selection form;
     * the current selection is left unchanged.
     */
    private void clickEditMode() {
        mDataBinding.rlTitle.setVisibility(View.GONE);
        mDataBinding.rlEdit.setVisibility(View.VISIBLE);
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
        mPicAdapter.editMode = true;
        mPicAdapter.notifyDataSetChanged();
    }

    private void deletePicture(int position) {
        // The progress dialog is raised before the task is created, so it is already showing while
        // the delete at this position runs.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new DeletePictureTask(this, position));
    }

    private void deleteSelPic() {
        // Works on whatever mListBean holds when the task runs; onClick only gets here when that
        // list is non-empty.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new DeleteSelectedPicsTask(this));
    }

    private void getPhotoData() {
        showDialog(getString(R.string.loading_media));
        RxUtil.create(new LoadPhotosTask(this));
    }

    private Uri getUri(String path) {
        // Scans all adapter items and keeps the URI of the last one whose path equals the
        // argument. If nothing matches, the initial empty string is what gets parsed. An entity
        // with a null path makes equals throw.
        String uri = "";
        for (SelectMediaEntity mediaEntity : mPicAdapter.getData()) {
            if (mediaEntity.getPath().equals(path)) {
                uri = mediaEntity.getUri();
            }
        }
        return Uri.parse(uri);
    }

    // Accessors used by the background tasks and dialog listeners.
    public static List getListBean(PictureActivity activity) {
        // Returns the live list rather than a copy, so a caller that edits it changes the
        // activity's selection directly.
        return activity.mListBean;
    }

    public static PicAdapter getPicAdapter(PictureActivity activity) {
        return activity.mPicAdapter;
    }

    public static void cancelEditState2(PictureActivity activity) {
        activity.cancelEditState();
    }

    public static void deletePicture2(PictureActivity activity, int position) {
        activity.deletePicture(position);
    }

    public static void getPhotoData2(PictureActivity activity) {
        activity.getPhotoData();
    }

    public static Uri getUri2(PictureActivity activity, String path) {
        return activity.getUri(path);
    }

    public static void refreshData2(PictureActivity activity, String outputPath) {
        activity.refreshData(outputPath);
    }

    public static void renamePicture2(int position, PictureActivity activity, String newName) {
        // Note the argument order: the static wrapper takes the position first, while
        // renamePicture takes the new name first.
        activity.renamePicture(newName, position);
    }

    public static void showAllDeleteDialog2(PictureActivity activity, int position) {
        activity.showAllDeleteDialog(position);
    }

    public static void showAllRenameDialog2(PictureActivity activity, int position) {
        activity.showAllRenameDialog(position);
    }

    private void refreshData(String outputPath) {
        // Registers the file at outputPath with MediaStore, then broadcasts a media scan for the
        // same absolute path. The MIME type is always recorded as image/jpeg, whatever the file's
        // extension.
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.DATA, new File(outputPath).getAbsolutePath());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // The timestamp is stored as its decimal string, so 1234 ms becomes "1234".
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis() + "");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(outputPath).getAbsolutePath())));
    }

    private void renamePicture(String newName, int position) {
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RenamePictureTask(position, this, newName));
    }

    private void showAllDeleteDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        // Each dialog gets a PictureMenuAction bound to this activity and the tapped position; the
        // third argument differs per dialog.
        deleteDialog.setListener(new PictureMenuAction(this, position, 1));
        deleteDialog.show();
    }

    private void showAllEditDialog(int position) {
        AllEditDialog allEditDialog = new AllEditDialog(mContext);
        allEditDialog.setListener(new PictureMenuAction(this, position, 0));
        allEditDialog.show();
        // The extension is lower-cased with Locale.ROOT, so "a.ZIP" also counts as zip. The
        // compress and rename entries are hidden after show(), only for zip items.
        String fileSuffix = FileUtils.getFileExtension(mPicAdapter.getItem(position).getPath()).toLowerCase(Locale.ROOT);
        if (fileSuffix.equals("zip")) {
            allEditDialog.getTvCompress().setVisibility(View.GONE);
            allEditDialog.getTvRename().setVisibility(View.GONE);
        }
    }

    private void showAllRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new PictureMenuAction(this, position, 2));
        renameDialog.show();
    }

    @Override
    public void initData() {
        getPhotoData();
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mPicAdapter = new PicAdapter();
        mDataBinding.rvList.setAdapter(mPicAdapter);
        // The activity handles both item taps and child taps; ivItemMore is the only registered
        // child view, and onItemClickCallback tells it apart by view id.
        mPicAdapter.setOnItemClickListener(this);
        mPicAdapter.addChildClickViewIds(R.id.ivItemMore);
        mPicAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvCompress.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen too, whatever the request code; the compress screen is
        // started with code 200.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when FastClickUtil reports a fast click, so a double tap cannot start two
        // tasks or two screens.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvCancel:
                cancelEditState();
                break;
            case R.id.tvCompress:
                if (mListBean == null || mListBean.size() == 0) {
                    ToastUtils.showShort(R.string.select_a_file);
                } else {
                    // The selection is shared by reference. sCompressFilePath is set to null so
                    // that no value set earlier is carried into the compress screen.
                    CompressSetActivity.sCompressFileList = mListBean;
                    CompressSetActivity.sCompressFilePath = null;
                    startActivityForResult(new Intent(mContext, CompressSetActivity.class), 200);
                }
                break;
            case R.id.tvDelete:
                if (mListBean == null || mListBean.size() == 0) {
                    ToastUtils.showShort(R.string.select_a_file);
                } else {
                    deleteSelPic();
                }
                break;
            case R.id.tvEdit:
                // With no items loaded, edit mode is refused and nothing changes.
                if (mPicAdapter.getData() == null || mPicAdapter.getData().size() == 0) {
                    return;
                }
                clickEditMode();
                break;
            case R.id.tvSelectAll:
                // Select-all first unchecks every item, then checks at most the first ten, the
                // same limit as manual selection. With 25 items only items 0–9 are checked and any
                // toast is cancelled; with exactly 10 or with 7, all are checked and a toast
                // reports the count.
                mListBean.clear();
                for (SelectMediaEntity mediaEntity : mPicAdapter.getData()) {
                    mediaEntity.setChecked(false);
                }
                if (mPicAdapter.getData().size() > 10) {
                    for (int i = 0; i < 10; i++) {
                        mListBean.add(mPicAdapter.getItem(i).getPath());
                        mPicAdapter.getItem(i).setChecked(true);
                    }
                    ToastUtils.cancel();
                } else {
                    for (SelectMediaEntity mediaEntity : mPicAdapter.getData()) {
                        mListBean.add(mediaEntity.getPath());
                        mediaEntity.setChecked(true);
                    }
                    ToastUtils.showLong(getString(R.string.select_all_1) + mPicAdapter.getData().size() + getString(R.string.select_all_2) + getString(R.string.select_all_3) + mPicAdapter.getData().size() + getString(R.string.select_all_4));
                }
                mPicAdapter.notifyDataSetChanged();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_picture;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick()) return;
        // In edit mode a tap toggles the item. Unchecking removes every copy of its path from
        // mListBean. Checking is refused with a toast once ten are selected, so this path never
        // pushes the list past ten.
        if (mPicAdapter.editMode) {
            if (mPicAdapter.getItem(position).isChecked()) {
                mPicAdapter.getItem(position).setChecked(false);
                Iterator<String> iterator = mListBean.iterator();
                while (iterator.hasNext()) {
                    String path = iterator.next();
                    if (mPicAdapter.getItem(position).getPath().equals(path)) {
                        iterator.remove();
                    }
                }
            } else {
                if (mListBean.size() < 10) {
                    mPicAdapter.getItem(position).setChecked(true);
                    mListBean.add(mPicAdapter.getItem(position).getPath());
                } else {
                    ToastUtils.showShort(R.string.max_10_selected);
                }
            }
            // The whole list is rebound, not just the tapped row, after every toggle.
            mPicAdapter.notifyDataSetChanged();
        } else {
            // Outside edit mode the more icon opens the action dialog; any other tap passes the
            // file at that item's path to AdDispatcher.openFile.
            if (view.getId() == R.id.ivItemMore) {
                showAllEditDialog(position);
            } else {
                AdDispatcher.getInstance().openFile(mContext, FileUtils.getFileByPath(mPicAdapter.getItem(position).getPath()));
            }
        }
    }

}
