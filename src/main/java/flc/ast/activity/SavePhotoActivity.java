/*
 * Lists the files in the appSaveFile folder under the app's external-first files path in a
 * three-column grid, sorted oldest first. A tap on an item opens it in DetailPicActivity. A
 * selection mode lets items be checked one by one or all at once, and the checked files are
 * deleted after a confirmation dialog. Selection lives in each FileBean2's checked flag plus the
 * booleans below, and after a deletion initData reloads the list from disk.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jyszj.sjfsvff.R;

import app.main.bean.FileBean2;

import flc.ast.BaseAc;
import flc.ast.adapter.SaveAlbumAdapter;
import flc.ast.databinding.ActivitySavePhotoBinding;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SavePhotoActivity extends BaseAc<ActivitySavePhotoBinding> {

    public SaveAlbumAdapter saveAlbumAdapter;
    public List<FileBean2> mFileBean;
    /**
     * True while the grid is in browse mode, meaning the next title-bar tap enters selection mode.
     */
    public boolean isClickChoose;
    /**
     * True when the next select-all tap should check every item; false when it should uncheck
     * them.
     */
    public boolean isSelectAll;
    /**
     * True during selection mode; it is copied into SaveAlbumAdapter.showCheck and makes item taps
     * toggle a check instead of opening the detail screen.
     */
    public boolean flag;
    /**
     * Scratch result of onItemClickCallback: true if at least one item is still unchecked.
     */
    public boolean isNotAll;
    /**
     * Scratch result of the delete tap: true if any item is checked.
     */
    public boolean hasCheck;
    /**
     * Created anew by each showDeleteDialog call, and dismissed by its cancel and confirm buttons.
     */
    public Dialog mDialogDelete;

    @Override
    public int onCreate() {
        return R.layout.activity_save_photo;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mFileBean = new ArrayList<>();
        // Starting state: browse mode, with check boxes hidden and the first select-all tap
        // checking everything.
        isClickChoose = true;
        isSelectAll = true;
        flag = false;
        hasCheck = false;
        mDataBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.includeTitle.tvTitle.setText("保存的图片");
        mDataBinding.includeTitle.tvConfirm.setText("选择");
        mDataBinding.rvPhotoList.setLayoutManager(new GridLayoutManager(this, 3));
        saveAlbumAdapter = new SaveAlbumAdapter();
        // showCheck is static, so it is reset here to keep the check boxes hidden when this screen
        // opens.
        SaveAlbumAdapter.showCheck = false;
        mDataBinding.rvPhotoList.setAdapter(saveAlbumAdapter);
        saveAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.includeTitle.ivConfirm.setOnClickListener(this);
        mDataBinding.ivDelete.setOnClickListener(this);
        mDataBinding.ivSelectAll.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Cleared first because initData runs again after each deletion.
        mFileBean.clear();
        // When the folder is missing, the list stays empty and the empty view and grid keep their
        // current visibility.
        if (FileUtils.isFileExists(PathUtils.getFilesPathExternalFirst() + "/appSaveFile")) {
            ArrayList<File> files = (ArrayList<File>) FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/appSaveFile");
            for (File file : files) {
                // The date string uses the same pattern that getSortShotBefore parses back. Every
                // entry starts unchecked.
                FileBean2 fileBean = new FileBean2(file.getName(), file.getPath(), FileUtils.getSize(file), TimeUtils.millis2String(FileUtils.getFileLastModified(file), "yyyy-MM-dd HH:mm:ss"), false);
                mFileBean.add(fileBean);
            }
            if (mFileBean == null || mFileBean.size() == 0) {
                mDataBinding.emptyView.setVisibility(View.VISIBLE);
                mDataBinding.rvPhotoList.setVisibility(View.GONE);
            } else {
                mDataBinding.emptyView.setVisibility(View.GONE);
                mDataBinding.rvPhotoList.setVisibility(View.VISIBLE);
                // Sorted before the adapter copies the list, so the rows show the sorted order.
                getSortShotBefore(mFileBean);
                saveAlbumAdapter.setList(mFileBean);
                saveAlbumAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivConfirm:
                if (mFileBean == null || mFileBean.size() == 0) {
                    Toast.makeText(mContext, "当前没有图片无法进行操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The title button toggles selection mode. Leaving the mode unchecks every item so
                // that no stale selection survives.
                if (isClickChoose) {
                    mDataBinding.includeTitle.tvConfirm.setText("取消");
                    mDataBinding.bottomBar.setVisibility(View.VISIBLE);
                    isClickChoose = false;
                    flag = true;
                } else {
                    mDataBinding.includeTitle.tvConfirm.setText("选择");
                    mDataBinding.bottomBar.setVisibility(View.GONE);
                    flag = false;
                    isClickChoose = true;
                    for (int i = 0; i < mFileBean.size(); i++) {
                        saveAlbumAdapter.getItem(i).checked = false;
                    }
                }
                saveAlbumAdapter.showCheck = flag;
                saveAlbumAdapter.notifyDataSetChanged();
                break;
            case R.id.ivSelectAll:
                // Toggles between checking and unchecking every item, and isSelectAll records
                // which action comes next.
                if (isSelectAll) {
                    mDataBinding.ivSelectAll.setSelected(true);
                    for (int i = 0; i < mFileBean.size(); i++) {
                        saveAlbumAdapter.getItem(i).checked = true;
                    }
                    isSelectAll = false;
                } else {
                    mDataBinding.ivSelectAll.setSelected(false);
                    for (int i = 0; i < mFileBean.size(); i++) {
                        saveAlbumAdapter.getItem(i).checked = false;
                    }
                    isSelectAll = true;
                }
                saveAlbumAdapter.notifyDataSetChanged();
                break;
            case R.id.ivDelete:
                hasCheck = false;
                // Only detects whether anything is checked; the dialog's confirm button performs
                // the deletion.
                for (int i = 0; i < mFileBean.size(); i++) {
                    if (mFileBean.get(i).checked) {
                        hasCheck = true;
                    }
                }
                if (!hasCheck) {
                    Toast.makeText(mContext, "请先选择后再进行操作", Toast.LENGTH_SHORT).show();
                } else {
                    showDeleteDialog();
                }
                break;
            case R.id.ivDeleteCancel:
                mDialogDelete.dismiss();
                break;
            case R.id.ivDeleteConfirm:
                // The media store is told of each deleted file, not once after the loop.
                for (FileBean2 fileBean : mFileBean) {
                    if (fileBean.checked) {
                        FileUtils.delete(fileBean.path);
                        FileUtils.notifySystemToScan(fileBean.path);
                    }
                }
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                mDialogDelete.dismiss();
                mDataBinding.bottomBar.setVisibility(View.GONE);
                mDataBinding.includeTitle.tvConfirm.setText("选择");
                // Returns to browse mode, then initData rebuilds the list from disk so the deleted
                // files drop out.
                isClickChoose = true;
                flag = false;
                saveAlbumAdapter.showCheck = false;
                saveAlbumAdapter.notifyDataSetChanged();
                initData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In selection mode a tap flips that item's check, then isSelectAll is recomputed from all
        // items. For example, with 3 items, checking the last unchecked one leaves isNotAll false,
        // so the select-all button shows as selected and its next tap unchecks all 3.
        if (flag) {
            saveAlbumAdapter.getItem(position).checked = !saveAlbumAdapter.getItem(position).checked;
            saveAlbumAdapter.notifyDataSetChanged();
            isNotAll = false;
            for (FileBean2 fileBean2 : mFileBean) {
                if (!fileBean2.checked) {
                    isNotAll = true;
                    break;
                }
            }
            if (isNotAll) {
                mDataBinding.ivSelectAll.setSelected(false);
                isSelectAll = true;
            } else {
                mDataBinding.ivSelectAll.setSelected(true);
                isSelectAll = false;
            }
        } else {
            // The path goes to DetailPicActivity through its static field before the activity
            // starts.
            DetailPicActivity.sPhotoPath = saveAlbumAdapter.getItem(position).path;
            Intent intent = new Intent(mContext, DetailPicActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Sorts in place, oldest first, comparing the date strings built in initData.
     */
    private void getSortShotBefore(List<FileBean2> list) {
        // Collections.sort is stable, so files modified in the same second keep their listing
        // order.
        Collections.sort(list, new Comparator<FileBean2>() {
            @Override
            public int compare(FileBean2 o1, FileBean2 o2) {
                return stringToDate(o1.date, "yyyy-MM-dd HH:mm:ss").compareTo(stringToDate(o2.date, "yyyy-MM-dd HH:mm:ss"));
            }
        });
    }

    /**
     * Builds the delete confirmation dialog, whose two buttons use this activity as their click
     * listener, so their ids reach onClickCallback.
     */
    private void showDeleteDialog() {
        mDialogDelete = new Dialog(mContext, R.style.DialogShow);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View dialogView = inflater.inflate(R.layout.dialog_delete_file, null);
        TextView btnCancel = dialogView.findViewById(R.id.ivDeleteCancel);
        TextView btnConfirm = dialogView.findViewById(R.id.ivDeleteConfirm);
        btnConfirm.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        mDialogDelete.setContentView(dialogView);
        Window window = mDialogDelete.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The dialog is 75% of the screen width; for example, a 1080 px wide screen gives 810 px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
        window.setAttributes(params);
        mDialogDelete.show();
    }

    /**
     * parse with a ParsePosition returns null instead of throwing when the text does not match the
     * pattern. A new formatter is built on each call.
     */
    public static Date stringToDate(String strTime, String formatType) {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime, new ParsePosition(0));
        return date;
    }
}
