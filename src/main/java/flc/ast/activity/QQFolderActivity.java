/*
 * Lists files from a fixed received-files folder on external storage, filtered by a horizontal row
 * of kind chips, and lets the user open, edit, rename, delete or compress them. initData builds
 * the chips and, if the static permission flag is set, calls getData, which rebuilds listShow from
 * that folder for the chip at oldPosition. In edit mode, row taps toggle FileItem.selected and
 * keep mListBean, capped at 10 paths, in step with those flags; cancelEditState resets both
 * together. Deletes and renames run as RxUtil tasks built with this activity, and the static call*
 * methods at the end expose its private state and actions to such outside code.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyFileAdapter;
import flc.ast.adapter.WordKindAdapter;
import flc.ast.databinding.ActivityQqfolderBinding;
import flc.ast.dialog.AllEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import app.ad.AdDispatcher;
import bean.FileItem;
import bean.KindEntity;
import app.task.DeleteQQFileTask;
import app.task.DeleteSelectedTask;
import app.task.DialogListener;
import app.task.RenameTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

public class QQFolderActivity extends BaseAc<ActivityQqfolderBinding> {

    /**
     * Read only by getPermission: while false, initData shows the no-permission message instead of
     * scanning the folder.
     */
    public static boolean sHasPermission;
    /**
     * Position of the selected kind chip. getData switches on it, so its values 0 to 5 follow the
     * order in which initData adds the chips.
     */
    private int oldPosition = 0;
    private WordKindAdapter kindAdapter;
    private MyFileAdapter fileAdapter;
    /**
     * Rows built by the latest getData call. It is cleared and refilled on each call, then handed
     * to the adapter.
     */
    private List<FileItem> listShow = new ArrayList<>();
    /**
     * Paths marked in edit mode, in tap order. The tap and select-all handlers keep it at most 10
     * long, and the compress button hands this same list object to CompressSetActivity.
     */
    private List<String> mListBean = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_qqfolder;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.event5Container);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvNoData.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvCompress.setOnClickListener(this);
        mDataBinding.tvSelectAll.setOnClickListener(this);

        mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new MyFileAdapter();
        mDataBinding.rvFile.setAdapter(fileAdapter);
        // getData resets this for each kind before the list is bound.
        fileAdapter.selectedIndex = 0;
        // Taps on a whole row and on its ivEdit view are both routed to this activity's listeners.
        fileAdapter.addChildClickViewIds(R.id.ivEdit);
        fileAdapter.setOnItemChildClickListener(this);
        fileAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<KindEntity> listKind = new ArrayList<>();
        // Chip order matters because each chip's position is the case number getData handles; for
        // example, position 2 selects the image MIME test. Only the first entry is built with
        // true, which matches oldPosition's starting value of 0.
        listKind.add(new KindEntity(getString(R.string.kind_all), "", "", true));
        listKind.add(new KindEntity(getString(R.string.qq_kind_doc), ".doc", ".docx", false));
        listKind.add(new KindEntity(getString(R.string.qq_kind_picture), ".png", ".png", false));
        listKind.add(new KindEntity(getString(R.string.qq_kind_video), ".mp4", ".mp4", false));
        listKind.add(new KindEntity(getString(R.string.qq_kind_music), ".mp3", ".mp4", false));
        listKind.add(new KindEntity(getString(R.string.qq_kind_zip), ".zip", ".zip", false));

        mDataBinding.rvKind.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        kindAdapter = new WordKindAdapter();
        mDataBinding.rvKind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(this);
        kindAdapter.setList(listKind);

        getPermission();
    }

    private void getPermission() {
        // Without permission the list is hidden and the no-data view carries the permission text.
        if (!sHasPermission) {
            mDataBinding.rvFile.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setText(R.string.qq_no_permission);
        } else {
            getData();
        }
    }

    private void getData() {
        listShow.clear();
        // Only the direct children of the folder are listed. An empty result shows the no-data
        // text and returns before the adapter is touched, so the adapter keeps its previous rows
        // while hidden.
        List<File> listFile = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
        if (listFile.size() == 0) {
            mDataBinding.rvFile.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setText(R.string.no_data);
            return;
        }
        // Each case filters the same listing by the chip at oldPosition and builds FileItem rows
        // with size and a last-modified date formatted as year, month and day.
        switch (oldPosition) {
            case 0: {
                fileAdapter.selectedIndex = 0;
                for (File item : listFile) {
                    // The all-kind keeps names that do not begin with a dot but contain one. For
                    // example, 'a.pdf' stays, while '.nomedia' and 'README' are dropped.
                    if (item.getName().charAt(0) != '.' && item.getName().contains(".")) {
                        listShow.add(new FileItem(item.getName(), item.getPath(), "", FileUtils.getSize(item), TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日")));
                    }
                }
            }
            break;
            case 1: {
                fileAdapter.selectedIndex = 3;
                for (File item : listFile) {
                    if (item.getName().charAt(0) != '.') {
                        // Matches exact extensions only, so "pdfx" falls through while
                        // "TXT" passes after lower-casing.
                        if (FileUtils.getFileExtension(item.getPath()).toLowerCase(Locale.ROOT).equals("txt") ||
                            FileUtils.getFileExtension(item.getPath()).toLowerCase(Locale.ROOT).equals("doc") ||
                            FileUtils.getFileExtension(item.getPath()).toLowerCase(Locale.ROOT).equals("docx") ||
                            FileUtils.getFileExtension(item.getPath()).toLowerCase(Locale.ROOT).equals("pptx") ||
                            FileUtils.getFileExtension(item.getPath()).toLowerCase(Locale.ROOT).equals("xlsx") ||
                            FileUtils.getFileExtension(item.getPath()).toLowerCase(Locale.ROOT).equals("ppt") ||
                            FileUtils.getFileExtension(item.getPath()).toLowerCase(Locale.ROOT).equals("pdf") ||
                            FileUtils.getFileExtension(item.getPath()).toLowerCase(Locale.ROOT).equals("xls")) {
                            listShow.add(new FileItem(item.getName(), item.getPath(), "", FileUtils.getSize(item), TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日")));
                        }
                    }
                }
            }
            break;
            case 2: {
                fileAdapter.selectedIndex = 0;
                for (File item : listFile) {
                    // Kinds 2 to 4 test the MIME type derived from the path, not the extensions
                    // stored in the chip.
                    if (MimeUtils.isImgMimeType(item.getPath())) {
                        listShow.add(new FileItem(item.getName(), item.getPath(), "", FileUtils.getSize(item), TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日")));
                    }
                }
            }
            break;
            case 3: {
                fileAdapter.selectedIndex = 1;
                for (File item : listFile) {
                    if (MimeUtils.isVideoMimeType(item.getPath())) {
                        listShow.add(new FileItem(item.getName(), item.getPath(), "", FileUtils.getSize(item), TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日")));
                    }
                }
            }
            break;
            case 4: {
                fileAdapter.selectedIndex = 2;
                for (File item : listFile) {
                    if (MimeUtils.isAudioMimeType(item.getPath())) {
                        listShow.add(new FileItem(item.getName(), item.getPath(), "", FileUtils.getSize(item), TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日")));
                    }
                }
            }
            break;
            case 5: {
                fileAdapter.selectedIndex = 3;
                for (File item : listFile) {
                    // Kind 5 compares the lower-cased extension with zip, so 'A.ZIP' matches.
                    // Unlike cases 0 and 1, it does not skip names that start with a dot.
                    if (FileUtils.getFileExtension(item.getPath()).toLowerCase(Locale.ROOT).equals("zip")) {
                        listShow.add(new FileItem(item.getName(), item.getPath(), "", FileUtils.getSize(item), TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy年MM月dd日")));
                    }
                }
            }
            break;
        }
        // When nothing matches, the adapter is emptied and the list is hidden.
        if (listShow == null || listShow.size() == 0) {
            fileAdapter.setList(listShow);
            mDataBinding.rvFile.setVisibility(View.GONE);
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        } else {
            fileAdapter.setList(listShow);
            mDataBinding.rvFile.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // FastClickUtil drops taps that come too quickly, for both adapters.
        if (FastClickUtil.isFastClick()) return;
        // Clears the old chip, marks the new one and refreshes both rows, then reloads the list.
        // cancelEditState runs after getData, so it clears the flags on the freshly bound rows and
        // empties mListBean.
        if (adapter == kindAdapter) {
            //上一次选中的
            ((KindEntity) kindAdapter.getItem(oldPosition)).selected = false;
            kindAdapter.notifyItemChanged(oldPosition);
            //这次选中的
            oldPosition = position;
            ((KindEntity) kindAdapter.getItem(oldPosition)).selected = true;
            kindAdapter.notifyItemChanged(oldPosition);
            getData();
            cancelEditState();
        } else if (adapter == fileAdapter) {
            if (fileAdapter.editMode) {
                //编辑模式
                if (((FileItem) fileAdapter.getItem(position)).selected) {
                    ((FileItem) fileAdapter.getItem(position)).selected = false;
                    //删除mListBean里的文件
                    Iterator<String> stringIterator = mListBean.iterator();
                    // Removes every copy of this row's path, so no duplicate in mListBean survives
                    // a deselect.
                    while (stringIterator.hasNext()) {
                        String next = stringIterator.next();
                        if (((FileItem) fileAdapter.getItem(position)).path.equals(next)) {
                            stringIterator.remove();
                        }
                    }
                } else {
                    // The cap counts mListBean, so with 10 paths marked an 11th tap only shows a
                    // toast and leaves the row unselected.
                    if (mListBean.size() < 10) {
                        ((FileItem) fileAdapter.getItem(position)).selected = true;
                        mListBean.add(((FileItem) fileAdapter.getItem(position)).path);
                    } else {
                        ToastUtils.showShort(R.string.max_10_selected);
                    }
                }
                // A full redraw shows the flag change on the tapped row.
                fileAdapter.notifyDataSetChanged();
            } else {
                // Outside edit mode, the ivEdit view opens the action dialog and any other tap
                // opens the file through AdDispatcher.
                if (view.getId() == R.id.ivEdit) {
                    //展示编辑弹窗
                    showAllEditDialog(position);
                } else {
                    //打开文件
                    AdDispatcher.getInstance().openFile(mContext, FileUtils.getFileByPath(((FileItem) fileAdapter.getItem(position)).path));
                }
            }
        }
    }

    //进入编辑模式
    private void clickEditMode() {
        // Swaps the title bar for the edit bar and shows the bottom actions; rows are redrawn
        // after editMode flips.
        mDataBinding.rlTitle.setVisibility(View.GONE);
        mDataBinding.rlEdit.setVisibility(View.VISIBLE);
        mDataBinding.llBottom.setVisibility(View.VISIBLE);
        fileAdapter.editMode = true;
        fileAdapter.notifyDataSetChanged();
    }

    //退出编辑模式
    private void cancelEditState() {
        mDataBinding.llBottom.setVisibility(View.GONE);
        mDataBinding.rlTitle.setVisibility(View.VISIBLE);
        mDataBinding.rlEdit.setVisibility(View.GONE);
        fileAdapter.editMode = false;
        // Leaving edit mode drops the marked paths as well as the item flags.
        mListBean.clear();
        for (FileItem item : fileAdapter.getData()) {
            if (item.selected) {
                item.selected = false;
            }
        }
        fileAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (view.getId() == R.id.tvSelectAll) {
            // Select-all starts again from nothing rather than adding to the current marks. With 7
            // rows, all 7 are marked and a toast reports the count. With 15 rows, only the first
            // 10 are marked, rows 10 to 14 stay clear, and any toast on screen is cancelled.
            mListBean.clear();
            for (FileItem item : fileAdapter.getData()) {
                item.selected = false;
            }
            if (fileAdapter.getData().size() <= 10) {
                for (FileItem item : fileAdapter.getData()) {
                    mListBean.add(item.path);
                    item.selected = true;
                }
                ToastUtils.showLong(getString(R.string.select_all_1) + fileAdapter.getData().size() + getString(R.string.select_all_2) + getString(R.string.select_all_3) + fileAdapter.getData().size() + getString(R.string.select_all_4));
            } else {
                for (int i = 0; i < 10; i++) {
                    mListBean.add(fileAdapter.getItem(i).path);
                    fileAdapter.getItem(i).selected = true;
                }
                ToastUtils.cancel();
            }

            fileAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tvCompress) {
            if (mListBean == null || mListBean.size() == 0) {
                ToastUtils.showShort(R.string.select_a_file);
                return;
            }
            //压缩
            CompressSetActivity.sCompressFileList = mListBean;
            CompressSetActivity.sCompressFilePath = null;
            // An OK result from this screen also closes this activity; see onActivityResult.
            startActivityForResult(new Intent(mContext, CompressSetActivity.class), 200);
        } else if (view.getId() == R.id.tvEdit) {
            // Edit mode is entered only when the adapter holds rows.
            if (fileAdapter.getData() == null || fileAdapter.getData().size() == 0) {
                return;
            }
            //进入编辑模式
            clickEditMode();
        } else if (view.getId() == R.id.tvCancel) {
            //退出编辑模式
            cancelEditState();
        } else if (view.getId() == R.id.tvDelete) {
            if (mListBean == null || mListBean.size() == 0) {
                ToastUtils.showShort(R.string.select_a_file);
                return;
            }
            deleteSelDoc();
        } else {
            super.onClick(view);
        }
    }

    /**
     * Scans every row and keeps the uri of the last one whose path matches.
     */
    private Uri getUri(String path) {
        String uri = "";
        for (FileItem item : fileAdapter.getData()) {
            if (item.path.equals(path)) {
                uri = item.uri;
            }
        }
        return Uri.parse(uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so an OK result for any request code closes this
        // screen.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }

    /**
     * Adds the file to MediaStore with the MIME type of its extension, taken now, then asks the
     * media scanner to index it.
     */
    private void refreshData(String shotPath) {
        //设置拍摄的时间
        ContentValues values = new ContentValues();
        File file = new File(shotPath);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(shotPath).toLowerCase(Locale.ROOT)));
        // DATE_TAKEN receives the current time in milliseconds, stored as text.
        String s = System.currentTimeMillis() + "";
        values.put(MediaStore.Images.Media.DATE_TAKEN, s);
        getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);

        //刷新相册
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(shotPath).getAbsolutePath())));
    }

    private void showAllEditDialog(int position) {
        AllEditDialog allEditDialog = new AllEditDialog(mContext);
        // The third DialogListener argument tells the three dialogs apart: 0 for the edit menu, 1
        // for rename and 2 for delete.
        allEditDialog.setListener(new DialogListener(QQFolderActivity.this, position, 0));
        allEditDialog.show();
    }

    private void showAllRenameDialog(int position) {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new DialogListener(QQFolderActivity.this, position, 1));
        renameDialog.show();
    }

    private void renameDoc(String path, int position) {
        // The progress dialog is shown before the task is created.
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RenameTask(position, QQFolderActivity.this, path));
    }

    private void showAllDeleteDialog(int position) {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DialogListener(QQFolderActivity.this, position, 2));
        deleteDialog.show();
    }

    private void deleteDoc(int position) {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new DeleteQQFileTask(QQFolderActivity.this, position));
    }

    //删除选择的文件
    private void deleteSelDoc() {
        showDialog(getString(R.string.delete_ing));
        // The task receives only the activity and reaches the marked paths through
        // callGetListBean.
        RxUtil.create(new DeleteSelectedTask(QQFolderActivity.this));
    }

    /**
     * These static methods let outside code that holds an activity, such as the listeners and
     * tasks created above, reach private members. They return the live adapter and list, not
     * copies.
     */
    public static void callGetData(QQFolderActivity activity) {
        activity.getData();
    }

    public static void callCancelEditState(QQFolderActivity activity) {
        activity.cancelEditState();
    }

    public static MyFileAdapter callGetFileAdapter(QQFolderActivity activity) {
        return activity.fileAdapter;
    }

    public static List<String> callGetListBean(QQFolderActivity activity) {
        return activity.mListBean;
    }

    public static void callShowAllDeleteDialog(QQFolderActivity activity, int position) {
        activity.showAllDeleteDialog(position);
    }

    public static void callShowAllRenameDialog(QQFolderActivity activity, int position) {
        activity.showAllRenameDialog(position);
    }

    public static void callDeleteDoc(QQFolderActivity activity, int position) {
        activity.deleteDoc(position);
    }

    /**
     * Passes its string on as renameDoc's path argument.
     */
    public static void callRenameDoc(QQFolderActivity activity, String newName, int position) {
        activity.renameDoc(newName, position);
    }
}
