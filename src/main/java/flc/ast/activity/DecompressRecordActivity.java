/*
 * Lists the images in the app's appDecompressFile folder, oldest first, and offers actions on each
 * one: preview, zip, rename and delete. initData rebuilds decompressFileBeanList from disk and
 * hands it to the adapter, and it runs again after each delete or rename so the list matches the
 * folder. Tapping a row's edit icon stores the row index in mCurrent and opens a bottom action
 * sheet. Every dialog button routes back to onClick, which reads mCurrent to find the target file.
 * Zipping runs on a worker thread and reports back through handler, which shows and hides the
 * progress dialog on the main thread.
 */
package flc.ast.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jyszj.sjfsvff.R;

import app.main.bean.FileBean;

import flc.ast.BaseAc;
import flc.ast.adapter.PicDeCompressAdapter;
import flc.ast.databinding.ActivityDecompressRecordBinding;

import java.io.File;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.view.StkEditText;

/**
 * 解压记录界面
 */
public class DecompressRecordActivity extends BaseAc<ActivityDecompressRecordBinding> {

    /**
     * Images read by initData and sorted oldest first. onClick indexes into this list with
     * mCurrent, so its order must match the adapter's.
     */
    public List<FileBean> decompressFileBeanList;
    /**
     * Bottom action sheet built by showDialog; a new Dialog replaces it each time a row's edit
     * icon is tapped.
     */
    public Dialog mDialogShow;
    public PicDeCompressAdapter picDeCompressAdapter;
    /**
     * Delete confirmation created in showDeleteDialog; both of its buttons are handled in onClick.
     */
    public Dialog mDialogDelete;
    /**
     * Row index of the last edit-icon tap. It is set before any dialog that acts on a file is
     * shown, and the zip, delete and rename branches read it.
     */
    public int mCurrent;

    /**
     * Rename dialog and its input field, both recreated by showRenameDialog; the tvRenameConfirm
     * branch reads the typed name from etRenameContent.
     */
    public Dialog mDialogRename;
    public StkEditText etRenameContent;

    /**
     * Notice shown after a zip succeeds.
     */
    public Dialog mDialogSuccess;

    @Override
    public int onCreate() {
        return R.layout.activity_decompress_record;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.decompressContainer);
        decompressFileBeanList = new ArrayList<>();

        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(this));
        picDeCompressAdapter = new PicDeCompressAdapter();
        mDataBinding.recordList.setAdapter(picDeCompressAdapter);
        // displayMode is static, so this setting reaches every PicDeCompressAdapter, not just this
        // one; notifyDataSetChanged redraws with it.
        PicDeCompressAdapter.displayMode = 1;
        picDeCompressAdapter.notifyDataSetChanged();
        // Taps on the edit icon arrive as child clicks, and taps on the rest of the row arrive as
        // item clicks; onItemClickCallback tells the two apart by the clicked view's id.
        picDeCompressAdapter.addChildClickViewIds(R.id.ivDecompressEdit);
        picDeCompressAdapter.setOnItemChildClickListener(this);
        picDeCompressAdapter.setOnItemClickListener(this);

        mDataBinding.itemTopPart.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.itemTopPart.tvTitle.setText("解压记录");
        mDataBinding.itemTopPart.rightLayout.setVisibility(View.GONE);
    }

    /**
     * Sorts in place, oldest first. A date string that does not parse makes stringToDate return
     * null and compareTo() throw.
     */
    private void getSortShotBefore(List<FileBean> list) {
        Collections.sort(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                FileBean d1 = (FileBean) o1;
                FileBean d2 = (FileBean) o2;
                // An ascending compare puts the earliest modification time first. Equal times keep
                // their order because Collections.sort is stable.
                return stringToDate(d1.date, "yyyy-MM-dd HH:mm:ss").compareTo(stringToDate(d2.date, "yyyy-MM-dd HH:mm:ss"));
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The edit icon opens the action sheet for this row; any other view opens the full-screen
        // preview.
        if (view.getId() == R.id.ivDecompressEdit) {
            mCurrent = position;
            showDialog();
        } else {
            // DetailPicActivity reads the path from this static field rather than from the Intent,
            // so the field must be set before startActivity.
            DetailPicActivity.sPhotoPath = picDeCompressAdapter.getItem(position).path;
            startActivity(new Intent(mContext, DetailPicActivity.class));
        }
    }

    private void showDeleteDialog() {
        mDialogDelete = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView ivDeleteCancel = (TextView) inflate.findViewById(R.id.ivDeleteCancel);
        TextView ivDeleteConfirm = (TextView) inflate.findViewById(R.id.ivDeleteConfirm);
        ivDeleteConfirm.setOnClickListener(this);
        ivDeleteCancel.setOnClickListener(this);
        mDialogDelete.setContentView(inflate);
        Window dialogWindow = mDialogDelete.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is three quarters of the screen in integer pixels: a 1080-pixel-wide screen
        // gives 1080 * 3 / 4 = 810.
        p.width = (d.widthPixels * 3 / 4);
        dialogWindow.setAttributes(p);
        mDialogDelete.show();
    }

    /**
     * Parses from index 0 with a ParsePosition, so a string that does not match the pattern yields
     * null instead of a ParseException. Any text after a valid date is ignored.
     */
    public static Date stringToDate(String dateStr, String formatStr) {
        DateFormat sdf = new SimpleDateFormat(formatStr);
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = sdf.parse(dateStr, pos);
        return strtodate;
    }

    private void showDialog() {
        mDialogShow = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_compress_choose, null);
        ImageView ivDialogClose = (ImageView) inflate.findViewById(R.id.ivDialogClose);
        TextView tvCompress = (TextView) inflate.findViewById(R.id.tvCompress);
        TextView tvCompressRename = (TextView) inflate.findViewById(R.id.tvCompressRename);
        TextView tvCompressDelete = (TextView) inflate.findViewById(R.id.tvCompressDelete);
        ivDialogClose.setOnClickListener(this);
        tvCompress.setOnClickListener(this);
        tvCompressRename.setOnClickListener(this);
        tvCompressDelete.setOnClickListener(this);
        mDialogShow.setContentView(inflate);
        Window dialogWindow = mDialogShow.getWindow();
        // Anchored to the bottom edge and stretched to the full screen width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (d.widthPixels);
        dialogWindow.setAttributes(p);
        mDialogShow.show();
    }


    @Override
    public void initData() {
        // Cleared first because initData also runs after each delete and rename; without this,
        // rows would repeat.
        decompressFileBeanList.clear();
        // Reads only the files directly inside appDecompressFile, under the external files path or
        // the internal one when external storage is unavailable. Only paths with an image MIME
        // type are kept.
        List<File> files = FileUtils.listFilesInDir(PathUtils.getFilesPathExternalFirst() + "/appDecompressFile");
        for (File file : files) {
            if (MimeUtils.isImgMimeType(file.getPath())) {
                // The modification time is formatted with the same pattern that getSortShotBefore
                // parses back when sorting.
                decompressFileBeanList.add(new FileBean(file.getName(), file.getPath(), FileUtils.getSize(file), TimeUtils.millis2String(FileUtils.getFileLastModified(file), "yyyy-MM-dd HH:mm:ss"), false));
            }
        }

        // When the folder has no images, the placeholder is shown, the list view is hidden and the
        // adapter is left unchanged.
        if (decompressFileBeanList == null || decompressFileBeanList.size() == 0) {
            mDataBinding.notDataLayout.setVisibility(View.VISIBLE);
            mDataBinding.recordList.setVisibility(View.GONE);
            return;
        }
        // Sorting happens before setList, so adapter positions and decompressFileBeanList indices
        // refer to the same files.
        getSortShotBefore(decompressFileBeanList);
        picDeCompressAdapter.setList(decompressFileBeanList);
        mDataBinding.notDataLayout.setVisibility(View.GONE);
        mDataBinding.recordList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        String renameFileName;
        // Every dialog button registered with this activity comes here; ids not listed fall
        // through to the base class.
        switch (view.getId()) {
            case R.id.ivDialogClose:
                mDialogShow.dismiss();
                break;
            case R.id.tvCompress:
                mDialogShow.dismiss();
                // The progress dialog is only built here. The worker thread asks handler to show
                // it with message 0 and to hide it with message 1.
                alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // UI work goes through handler so it runs on the main thread, where
                        // handler was created, not on this worker.
                        handler.sendEmptyMessage(0);
                        String compressImgPath = picDeCompressAdapter.getItem(mCurrent).path;
                        // The chosen image is zipped on its own into a new .zip path that
                        // FileUtil.generateFilePath builds from the folder name and the extension.
                        String imgCompressPath = FileUtil.generateFilePath("/appCompressFile", ".zip");

                        try {
                            ArrayList<File> files = new ArrayList<>();
                            files.add(new File(compressImgPath));
                            ZipUtils.zipFiles(files, new File(imgCompressPath));

                            // This is posted to the same queue as the later message 1, so the
                            // success dialog appears before the progress dialog is dismissed.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        showSuccessDialog();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failure is reported on the main thread as a toast that carries the
                            // exception message.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(mContext, "发生错误:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                        // Sent after either branch, so the progress dialog is hidden whether
                        // zipping succeeded or failed.
                        handler.sendEmptyMessage(1);
                    }
                }).start();

                break;
            case R.id.tvCompressRename:
                mDialogShow.dismiss();
                showRenameDialog();
                break;
            case R.id.tvCompressDelete:
                // mCurrent still names the chosen row, so the delete confirmation acts on the same
                // file.
                showDeleteDialog();
                mDialogShow.dismiss();
                break;
            case R.id.ivDeleteCancel:
                mDialogDelete.dismiss();
                break;
            case R.id.ivDeleteConfirm:
                // Deletes the file at index mCurrent, then initData reloads the folder so the list
                // drops it.
                FileUtils.delete(decompressFileBeanList.get(mCurrent).path);
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                mDialogDelete.dismiss();

                initData();
                break;
            case R.id.ivRenameDialogClose:
                mDialogRename.dismiss();
                break;
            case R.id.tvRenameConfirm:
                // Blank input only shows a prompt; nothing is renamed.
                if (!TextUtils.isEmpty(etRenameContent.getText().toString())) {
                    boolean isExist = false;
                    for (FileBean bean : decompressFileBeanList) {
                        // A name counts as taken if any listed image has it with a .png, .jpg,
                        // .PNG or .JPG suffix, compared case-sensitively. For example, the input
                        // photo matches photo.jpg but not photo.Jpg.
                        if (bean.name.equals(etRenameContent.getText().toString() + ".png") ||
                                bean.name.equals(etRenameContent.getText().toString() + ".jpg") ||
                                bean.name.equals(etRenameContent.getText().toString() + ".PNG") ||
                                bean.name.equals(etRenameContent.getText().toString() + ".JPG")) {
                            isExist = true;
                            break;
                        }
                    }
                    if (isExist) {
                        Toast.makeText(mContext, "已经有该文件了，请换一个名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The new name always ends in .png, whatever the original extension was.
                    renameFileName = etRenameContent.getText().toString() + ".png";
                    // FileUtils.rename changes only the file name within its current folder and
                    // returns whether it succeeded.
                    boolean isSuccess = FileUtils.rename(decompressFileBeanList.get(mCurrent).path, renameFileName);
                    mDialogRename.dismiss();
                    // The folder is reloaded before the toast, so the list reflects the disk
                    // whether or not the rename worked.
                    initData();
                    if (isSuccess) {
                        // centred toast
                        ToastUtils utils = new ToastUtils();
                        utils.setGravity(Gravity.CENTER, 0, 0);
                        // Shows the message at screen centre through the utility's own instance.
                        utils.show("重命名成功!");
                    } else {
                        Toast.makeText(mContext, "重命名失败，该格式不支持重命名", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请先输入文件名称", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Builds a new rename dialog each time and stores its input in etRenameContent for the confirm
     * branch. Clicks on the input itself reach onClick and fall through to the base class.
     */
    private void showRenameDialog() {
        mDialogRename = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        ImageView ivRenameDialogClose = (ImageView) inflate.findViewById(R.id.ivRenameDialogClose);
        etRenameContent = (StkEditText) inflate.findViewById(R.id.etRenameContent);
        TextView tvRenameConfirm = (TextView) inflate.findViewById(R.id.tvRenameConfirm);
        ivRenameDialogClose.setOnClickListener(this);
        etRenameContent.setOnClickListener(this);
        tvRenameConfirm.setOnClickListener(this);
        mDialogRename.setContentView(inflate);
        Window dialogWindow = mDialogRename.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (d.widthPixels);
        dialogWindow.setAttributes(p);
        mDialogRename.show();
    }

    /**
     * Centred, full-width notice shown after a zip succeeds; no buttons are wired on it here.
     */
    private void showSuccessDialog() {
        mDialogSuccess = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_compress_success, null);
        mDialogSuccess.setContentView(inflate);
        Window dialogWindow = mDialogSuccess.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (d.widthPixels);
        dialogWindow.setAttributes(p);
        mDialogSuccess.show();
    }

    /**
     * Null until the zip action first builds it, which is why handler checks for null before using
     * it.
     */
    public Dialog alertDialog;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 0 shows the progress dialog if it is hidden, and any other value dismisses
            // it if it is showing, so a repeated message does nothing.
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
}
