/*
 * Shows a list of media entries in a RecyclerView through PicAdapter and lets the user open, edit,
 * rename, delete or compress them. Loading, deleting and renaming each show a progress dialog and
 * then pass a task object, built with this activity, to RxUtil.create. Those tasks reach back into
 * the activity through the public static accessors. Normal mode and edit mode share one adapter:
 * clickEditMode sets PicAdapter.editMode, taps then toggle checks, and mListBean keeps the checked
 * paths, capped at ten. Compressing hands the checked paths to CompressSetActivity through its
 * static fields, and an OK result from it closes this screen.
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
import flc.ast.databinding.ActivityVideoBinding;
import flc.ast.dialog.AllEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import app.ad.AdDispatcher;
import app.task.DeleteVideoTask;
import app.task.ItemDialogListener;
import app.task.VideoDeleteCallback;
import app.task.VideoImportCallback;
import app.task.VideoLoadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {

    /**
     * Paths of the checked entries in edit mode, in the order they were checked. The tap handler
     * stops adding at ten, and select-all adds at most ten. The list is shared live through
     * getListBean and CompressSetActivity.sCompressFileList.
     */
    private List<String> mListBean = new ArrayList<>();
    /**
     * Created in initView, so every method that reads it relies on initView having run first.
     */
    private PicAdapter mVideoAdapter;

    /**
     * Leaves edit mode: restores the normal toolbar, hides the edit controls and unchecks every
     * item and clears mListBean, so that no stale tick or path is left for the next edit mode.
     */
    private void cancelEditState() {
        mListBean.clear();
        mDataBinding.llBottom.setVisibility(View.GONE);
        mDataBinding.rlTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlEdit.setVisibility(View.GONE);
        mVideoAdapter.editMode = false;
        // Only items that are still checked are changed; the single notifyDataSetChanged after the
        // loop redraws all rows at once.
        for (SelectMediaEntity imgEntity : mVideoAdapter.getData()) {
            if (imgEntity.isChecked()) {
                imgEntity.setChecked(false);
            }
        }
        mVideoAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps the title bar for the edit bar and shows the bottom actions. The adapter redraw is
     * needed because convert reads editMode on each row to show the select icon instead of
     * ivItemMore.
     */
    private void clickEditMode() {
        mDataBinding.rlTitle.setVisibility(View.GONE);
        mDataBinding.rlEdit.setVisibility(View.VISIBLE);
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
        mVideoAdapter.editMode = true;
        mVideoAdapter.notifyDataSetChanged();
    }

    /**
     * The progress dialog is shown before the task for position pos is started, so it is already
     * up while the task runs.
     */
    private void deleteVideo(int pos) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new DeleteVideoTask(this, pos));
    }

    /**
     * Same pattern as deleteVideo, but the task gets no position, only the activity.
     */
    private void deleteSelVideo() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new VideoDeleteCallback(this));
    }

    /**
     * Runs for the first load from initData and for every reload through reloadData or
     * loadVideoData.
     */
    private void getVideoData() {
        showDialog(getString(R.string.loading_media));
        RxUtil.create(new VideoLoadCallback(this));
    }

    /**
     * Scans the whole adapter list for an exact path match and returns the uri string of the
     * match. The loop does not stop early, so if several items share the path, the last one wins.
     */
    private Uri getUri(String path) {
        String uri_s = "";
        for (SelectMediaEntity imgEntity : mVideoAdapter.getData()) {
            if (imgEntity.getPath().equals(path))
                uri_s = imgEntity.getUri();
        }
        return Uri.parse(uri_s);
    }

    /**
     * Registers the file at the given absolute path with the media store, then asks the media
     * scanner to scan the same path as a file URI.
     */
    private void refreshData(String histFilePath1) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, new File(histFilePath1).getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, "" + System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(histFilePath1).getAbsolutePath())));
    }

    /**
     * The argument order differs between the two calls: the task takes the position first, then
     * the activity, then the new name.
     */
    private void renameVideo(String newName, int pos) {
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new VideoImportCallback(pos, this, newName));
    }

    /**
     * Each item dialog gets an ItemDialogListener for this activity and position. Only the third
     * argument differs: 0 for the edit menu, 1 for delete and 2 for rename.
     */
    private void showAllDeleteDialog(int pos) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new ItemDialogListener(this, pos, 1));
        deleteDialog.show();
    }

    private void showAllEditDialog(int pos) {
        AllEditDialog allEditDialog = new AllEditDialog(mContext);
        allEditDialog.setListener(new ItemDialogListener(this, pos, 0));
        allEditDialog.show();
        // Zip entries get the menu without the compress and rename options, which are hidden on
        // the dialog's views after show(). For example, in a.ZIP the extension is lowercased to
        // zip, so both options are hidden.
        if (FileUtils.getFileExtension(mVideoAdapter.getItem(pos).getPath()).toLowerCase(Locale.ROOT).equals("zip")) {
            allEditDialog.getTvCompress().setVisibility(View.GONE);
            allEditDialog.getTvRename().setVisibility(View.GONE);
        }
    }

    private void showAllRenameDialog(int pos) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new ItemDialogListener(this, pos, 2));
        renameDialog.show();
    }

    // Accessors used by the background tasks and dialog listeners.
    public static PicAdapter getVideoAdapter(VideoActivity activity) {
        return activity.mVideoAdapter;
    }

    /**
     * Returns the live raw list, not a copy, so callers read and change the same paths this
     * activity keeps.
     */
    public static List getListBean(VideoActivity activity) {
        return activity.mListBean;
    }

    public static Uri getUriByPath(VideoActivity activity, String path) {
        return activity.getUri(path);
    }

    public static void refreshMediaUtil(VideoActivity activity, String path) {
        activity.refreshData(path);
    }

    /**
     * reloadData and loadVideoData both just rerun getVideoData.
     */
    public static void reloadData(VideoActivity activity) {
        activity.getVideoData();
    }

    public static void loadVideoData(VideoActivity activity) {
        activity.getVideoData();
    }

    public static void clearSelection(VideoActivity activity) {
        activity.cancelEditState();
    }

    public static void deleteVideoAt(VideoActivity activity, int pos) {
        activity.deleteVideo(pos);
    }

    public static void renameVideoAt(int pos, VideoActivity activity, String newName) {
        activity.renameVideo(newName, pos);
    }

    public static void showAllDeleteDialogAt(VideoActivity activity, int pos) {
        activity.showAllDeleteDialog(pos);
    }

    public static void showAllRenameDialogAt(VideoActivity activity, int pos) {
        activity.showAllRenameDialog(pos);
    }

    @Override
    public void initData() {
        getVideoData();
    }

    @Override
    public void initView() {
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mVideoAdapter = new PicAdapter();
        mDataBinding.rvList.setAdapter(mVideoAdapter);
        mVideoAdapter.setOnItemClickListener(this);
        // Only views registered here as child click views send their taps to the child listener,
        // so ivItemMore needs this call to open the item menu.
        mVideoAdapter.addChildClickViewIds(R.id.ivItemMore);
        mVideoAdapter.setOnItemChildClickListener(this);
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
        // Any request code with RESULT_OK closes this screen; the only result started here is the
        // compress screen with request code 200.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil rates as too soon after the previous one are dropped before any
        // case is handled.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvDelete:
                // Delete and compress both need at least one checked path; with none, a toast is
                // shown and nothing starts.
                if (mListBean == null || mListBean.size() == 0) {
                    ToastUtils.showShort(R.string.select_a_file);
                    return;
                }
                deleteSelVideo();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.tvCompress:
                if (mListBean == null || mListBean.size() == 0) {
                    ToastUtils.showShort(R.string.select_a_file);
                    return;
                }
                // The static field gets the same list object as mListBean, so a later clear in
                // cancelEditState also empties what the compress screen holds. sCompressFilePath
                // is reset to null at the same time.
                CompressSetActivity.sCompressFileList = mListBean;
                CompressSetActivity.sCompressFilePath = null;
                Intent intent = new Intent(mContext, CompressSetActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.tvCancel:
                cancelEditState();
                break;
            case R.id.tvSelectAll:
                // Select-all first clears every check, then checks the first ten items when there
                // are more than ten, or all items otherwise. With 14 items, items 0 to 9 are
                // checked and no count toast appears. With exactly 10 items, all 10 are checked
                // and the toast reports 10.
                mListBean.clear();
                for (SelectMediaEntity imgEntity : mVideoAdapter.getData()) {
                    imgEntity.setChecked(false);
                }
                if (mVideoAdapter.getData().size() > 10) {
                    for (int i = 0; i < 10; i++) {
                        mListBean.add(mVideoAdapter.getItem(i).getPath());
                        mVideoAdapter.getItem(i).setChecked(true);
                    }
                    // On the capped path, any toast on screen is cancelled instead of a count
                    // being shown.
                    ToastUtils.cancel();
                } else {
                    for (SelectMediaEntity imgEntity : mVideoAdapter.getData()) {
                        mListBean.add(imgEntity.getPath());
                        imgEntity.setChecked(true);
                    }
                    ToastUtils.showLong(getString(R.string.select_all_1) + mVideoAdapter.getData().size() +
                        getString(R.string.select_all_2) + getString(R.string.select_all_3) + mVideoAdapter.getData().size() + getString(R.string.select_all_4));
                }
                mVideoAdapter.notifyDataSetChanged();
                break;
            case R.id.tvEdit:
                // Edit mode is never entered on an empty list.
                if (mVideoAdapter.getData() == null || mVideoAdapter.getData().size() == 0) {
                    return;
                }
                clickEditMode();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * In edit mode a tap toggles the checked state of the row. Otherwise it opens the item, or
     * shows the item menu when the tapped view is ivItemMore.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (FastClickUtil.isFastClick())
            return;
        if (mVideoAdapter.editMode) {
            if (mVideoAdapter.getItem(position).isChecked()) {
                mVideoAdapter.getItem(position).setChecked(false);
                // Unchecking removes every entry equal to the item's path, so a duplicate path
                // cannot remain in the list.
                Iterator<String> iterator = mListBean.iterator();
                while (iterator.hasNext()) {
                    String path = iterator.next();
                    if (mVideoAdapter.getItem(position).getPath().equals(path)) {
                        iterator.remove();
                    }
                }
            } else {
                // Checking a new item is refused once ten paths are held, the same cap that
                // select-all uses.
                if (mListBean.size() < 10) {
                    mVideoAdapter.getItem(position).setChecked(true);
                    mListBean.add(mVideoAdapter.getItem(position).getPath());
                } else {
                    ToastUtils.showShort(R.string.max_10_selected);
                }
            }
            mVideoAdapter.notifyDataSetChanged();
        } else {
            if (view.getId() == R.id.ivItemMore) {
                showAllEditDialog(position);
            } else {
                // Outside edit mode, a plain tap passes the file at the tapped item's path to
                // AdDispatcher to open.
                AdDispatcher.getInstance().openFile(mContext,FileUtils.getFileByPath(mVideoAdapter.getItem(position).getPath()));
            }
        }
    }

    @Override
    public int onCreate() {
        // Returns the layout resource id for this screen.
        return R.layout.activity_video;
    }

}
