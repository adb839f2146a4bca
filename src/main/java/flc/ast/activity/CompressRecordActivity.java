/*
 * Lists the zip archives kept in the app's appCompressFile folder, oldest first, and lets the user
 * unzip, rename or delete one through a chain of dialogs. initData rebuilds mFileBean from disk
 * and hands it to the adapter. Tapping an item's edit icon stores its path and position in
 * photoZipPath and mCurrent, and the later dialog buttons read those. Every dialog button is
 * handled by the single onClick switch. Unzipping runs on a plain worker thread that reaches the
 * main thread only through handler, which shows or hides a blocking progress dialog and posts the
 * result.
 */
package flc.ast.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ZipUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jyszj.sjfsvff.R;

import app.main.bean.FileBean2;

import flc.ast.BaseAc;
import flc.ast.adapter.PicCompressAdapter;
import flc.ast.databinding.ActivityCompressRecordBinding;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stark.common.basic.utils.MimeUtils;

public class CompressRecordActivity extends BaseAc<ActivityCompressRecordBinding> {

    /**
     * Rebuilt from disk by each initData call. mCurrent is an adapter position used as an index
     * into this list, so the two rely on sharing the same sorted order set in initData.
     */
    public List<FileBean2> mFileBean;
    public PicCompressAdapter picCompressAdapter;
    public Dialog mDialogRename;
    public Dialog mDialogDelete;
    public Dialog mDialogDecompressShow;
    public Dialog mDialogSuccess;
    public EditText etRenameContent;
    /**
     * Adapter position of the item whose edit icon was tapped last; rename and delete act on
     * mFileBean at this index.
     */
    public int mCurrent;
    /**
     * Path of that same item, read by the unzip action; stays null until an item is chosen.
     */
    public String photoZipPath;
    /**
     * Recomputed after each unzip: true when at least one extracted file passes
     * MimeUtils.isImgMimeType.
     */
    public boolean hasPhoto;
    /**
     * Non-cancelable progress dialog, built fresh for each unzip and shown or hidden only through
     * handler.
     */
    public Dialog alertDialog;

    /**
     * Created with no looper argument while the activity is constructed, so it runs on the main
     * thread. A what of 0 shows the progress dialog and any other value dismisses it. The
     * isShowing checks make a repeated message do nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } else {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_compress_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        hasPhoto = false;
        mDataBinding.rvCompressRecord.setLayoutManager(new LinearLayoutManager(this));
        picCompressAdapter = new PicCompressAdapter();
        mDataBinding.rvCompressRecord.setAdapter(picCompressAdapter);
        // displayMode is static, so setting it here changes the mode for every PicCompressAdapter,
        // not only this list's.
        PicCompressAdapter.displayMode = 2;
        mFileBean = new ArrayList<>();
        // Only the edit icon is registered for child clicks, and this activity is the listener, so
        // those clicks arrive in onItemClickCallback.
        picCompressAdapter.addChildClickViewIds(R.id.ivEdit);
        picCompressAdapter.setOnItemChildClickListener(this);
        mDataBinding.titleBar.tvTitle.setText("压缩记录");
        mDataBinding.titleBar.rightLayout.setVisibility(View.GONE);
        picCompressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivEdit) {
            showDialog();
            photoZipPath = picCompressAdapter.getItem(position).path;
            mCurrent = position;
        }
    }

    /**
     * Sorts oldest first by parsing the time back with the same pattern initData formats it with.
     */
    private void getSortShotBefore(List<FileBean2> mLocalRcyList) {
        Collections.sort(mLocalRcyList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return stringToDate(((FileBean2) o1).date, "yyyy-MM-dd HH:mm:ss").compareTo(stringToDate(((FileBean2) o2).date, "yyyy-MM-dd HH:mm:ss"));
            }
        });
    }

    private void showDeleteDialog() {
        // Each call builds a new dialog and replaces the field, so onClick always dismisses the
        // most recent one.
        mDialogDelete = new Dialog(mContext, R.style.DialogShow);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView ivDeleteCancel = view.findViewById(R.id.ivDeleteCancel);
        TextView ivDeleteConfirm = view.findViewById(R.id.ivDeleteConfirm);
        ivDeleteConfirm.setOnClickListener(this);
        ivDeleteCancel.setOnClickListener(this);
        mDialogDelete.setContentView(view);
        Window window = mDialogDelete.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Three quarters of the screen width: on a 1080-pixel-wide screen the dialog is 810 pixels
        // wide.
        p.width = (int) (dm.widthPixels * 0.75);
        window.setAttributes(p);
        mDialogDelete.show();
    }

    private void showDialog() {
        // Bottom-anchored, full-width action sheet whose four controls all report to onClick.
        mDialogDecompressShow = new Dialog(mContext, R.style.DialogShow);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_decompress_choose, null);
        ImageView ivClose = view.findViewById(R.id.ivDecompressDialogClose);
        TextView tvDecompress = view.findViewById(R.id.tvDecompress);
        TextView tvDecompressRename = view.findViewById(R.id.tvDecompressRename);
        TextView tvDecompressDelete = view.findViewById(R.id.tvDecompressDelete);
        ivClose.setOnClickListener(this);
        tvDecompress.setOnClickListener(this);
        tvDecompressRename.setOnClickListener(this);
        tvDecompressDelete.setOnClickListener(this);
        mDialogDecompressShow.setContentView(view);
        Window window = mDialogDecompressShow.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = dm.widthPixels;
        window.setAttributes(p);
        mDialogDecompressShow.show();
    }

    private void showRenameDialog() {
        mDialogRename = new Dialog(mContext, R.style.DialogShow);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        ImageView ivClose = view.findViewById(R.id.ivRenameDialogClose);
        // Kept as a field because the confirm branch of onClick reads its text after the dialog is
        // shown.
        etRenameContent = view.findViewById(R.id.etRenameContent);
        TextView tvRenameConfirm = view.findViewById(R.id.tvRenameConfirm);
        ivClose.setOnClickListener(this);
        etRenameContent.setOnClickListener(this);
        tvRenameConfirm.setOnClickListener(this);
        mDialogRename.setContentView(view);
        Window window = mDialogRename.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = dm.widthPixels;
        window.setAttributes(p);
        mDialogRename.show();
    }

    private void showSuccessDialog() {
        // Shown after an unzip that yields at least one image; no listeners are attached to its
        // content here.
        mDialogSuccess = new Dialog(mContext, R.style.DialogShow);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_decompress_success, null);
        mDialogSuccess.setContentView(view);
        Window window = mDialogSuccess.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = dm.widthPixels;
        window.setAttributes(p);
        mDialogSuccess.show();
    }


    @Override
    public void onClick(View v) {
        // Every dialog control in this activity is dispatched here by view id.
        switch (v.getId()) {
            case R.id.ivClose:
            case R.id.ivRenameDialogClose:
                mDialogRename.dismiss();
                break;
            case R.id.ivDeleteCancel:
                mDialogDelete.dismiss();
                break;
            case R.id.ivDecompressDialogClose:
                mDialogDecompressShow.dismiss();
                break;
            case R.id.tvDecompressRename:
                showRenameDialog();
                mDialogDecompressShow.dismiss();
                break;
            case R.id.tvDecompressDelete:
                mDialogDecompressShow.dismiss();
                showDeleteDialog();
                break;
            case R.id.ivDeleteConfirm:
                // Deletes by the path in mFileBean at mCurrent. initData then reloads the folder
                // so the list and its indices match the disk again.
                FileUtils.delete(mFileBean.get(mCurrent).path);
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                mDialogDelete.dismiss();
                initData();
                break;
            case R.id.tvDecompress:
                mDialogDecompressShow.dismiss();
                // photoZipPath is set only by tapping an item's edit icon, so this stops an unzip
                // when no item has been chosen.
                if (photoZipPath == null) {
                    Toast.makeText(mContext, "当前文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }

                //创建弹窗
                alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
                // Unzipping runs off the main thread, and UI work is only posted back through
                // handler. The order is: message 0 shows progress, the result runnable is posted,
                // then message 1 dismisses progress. One queue handles all three, so the result
                // appears before the progress dialog closes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendEmptyMessage(0);
                        String zipFileString = photoZipPath;//原有的zip文件
                        // Every archive is extracted into the same appDecompressFile folder under
                        // the external-first files path.
                        String outPathString = PathUtils.getFilesPathExternalFirst() + "/appDecompressFile";//新文件夹的路径
                        try {
                            List<File> fileList = ZipUtils.unzipFile(zipFileString, outPathString);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        //检查解压出的文件中是否有图片
                                        hasPhoto = false;
                                        // Checks every extracted file without stopping at the
                                        // first image; the flag ends true if any file matches.
                                        for (int i = 0; i < fileList.size(); i++) {
                                            File file = fileList.get(i);
                                            if (MimeUtils.isImgMimeType(file.getPath())) {
                                                hasPhoto = true;
                                            }
                                        }
                                        if (hasPhoto) {//解压成功并且是图片
                                            showSuccessDialog();
                                        } else {//压缩包中没有图片
                                            Toast.makeText(mContext, "解压失败，该压缩包不存在图片", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any exception thrown by the unzip lands here, and its message is
                            // shown in a toast on the main thread.
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(mContext, "发生错误:" + e.getMessage() + "，\n 压缩失败！文件已加密或不可预料的压缩文件末端", Toast.LENGTH_SHORT).show();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                        }
                        // Sent on both the success and the failure path, so the progress dialog is
                        // dismissed after the outcome is posted.
                        handler.sendEmptyMessage(1);
                    }
                }).start();

                break;
            case R.id.tvRenameConfirm:
                // Empty input is rejected before any disk access.
                if (TextUtils.isEmpty(etRenameContent.getText().toString())) {
                    Toast.makeText(mContext, "请先输入文件名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean flag = false;
                // The typed name plus ".zip" is compared with every listed file name, and the
                // chosen file's own current name counts as taken. For example, renaming "a.zip" to
                // "a" is refused.
                for (int i = 0; i < mFileBean.size(); i++) {
                    if (mFileBean.get(i).name.equals(etRenameContent.getText().toString() + ".zip")) {
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    Toast.makeText(mContext, "已经有该文件了，请换一个名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new name always gets a ".zip" suffix, whatever the user typed.
                String newName = etRenameContent.getText().toString() + ".zip";
                boolean b = FileUtils.rename(mFileBean.get(mCurrent).path, newName);
                mDialogRename.dismiss();
                // The list is reloaded whether or not the rename succeeded, before the toast
                // reports which.
                initData();
                if (b) {
                    ToastUtils utils = new ToastUtils();
                    utils.setGravity(Gravity.CENTER, 0, 0);
                    utils.show("重命名成功!");
                } else {
                    Toast.makeText(mContext, "重命名失败，该格式不支持重命名", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Parsing starts at index 0. SimpleDateFormat.parse with a ParsePosition returns null instead
     * of throwing when the text does not match the pattern.
     */
    public static Date stringToDate(String string, String format) {
        ParsePosition position = new ParsePosition(0);
        Date dateString = (new SimpleDateFormat(format)).parse(string, position);
        return dateString;
    }

    @Override
    public void initData() {
        // Cleared first so that calls after a delete or rename do not duplicate entries.
        mFileBean.clear();
        List<File> allFileList = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/appCompressFile");
        for (File file : allFileList) {
            // Keeps any name containing ".zip" anywhere, so "x.zip" and "x.zip.tmp" both qualify.
            if (file.getName().contains(".zip")) {
                // The date is formatted with the same pattern getSortShotBefore parses, which the
                // sort depends on.
                mFileBean.add(new FileBean2(file.getName(), file.getPath(), FileUtils.getSize(file), TimeUtils.millis2String(FileUtils.getFileLastModified(file), "yyyy-MM-dd HH:mm:ss"), false));
            }
        }
        // With no archives, the empty view is shown and the adapter is not given a new list.
        if (mFileBean == null || mFileBean.size() == 0) {
            mDataBinding.noData.setVisibility(View.VISIBLE);
            mDataBinding.rvCompressRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.noData.setVisibility(View.GONE);
            mDataBinding.rvCompressRecord.setVisibility(View.VISIBLE);
            // Sorting happens before setList, so adapter positions line up with the mFileBean
            // indices used by delete and rename.
            getSortShotBefore(mFileBean);
            picCompressAdapter.setList(mFileBean);
            picCompressAdapter.notifyDataSetChanged();
        }
    }
}
