/*
 * Keeps a stored list of archives the user picked and lets them extract, rename or delete one,
 * reporting whether extraction produced any images. The list lives in decompressFileBeanList and
 * is written to SPUtil storage after every add, rename and delete. Each of those paths then calls
 * initData, which reloads the list from storage and rebinds the adapter. Tapping a row's edit icon
 * stores its index in mCurrent and its path in photoZipPath; the rename, delete and extract
 * branches of onClick all read those two fields. Extraction runs on a worker thread, which talks
 * to the main thread through handler: message 0 shows the wait dialog, message 1 closes it, and
 * results are posted as runnables.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.reflect.TypeToken;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.doc.selector.DefDocSelActivity;

import csxm.jyszj.sjfsvff.R;

import app.main.bean.FileBean;

import flc.ast.BaseAc;
import flc.ast.adapter.PicDeCompressAdapter;
import flc.ast.databinding.ActivityPhotoDecompressBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.SPUtil;

public class PhotoDecompressActivity extends BaseAc<ActivityPhotoDecompressBinding> {

    /**
     * In-memory copy of the stored list. Adapter positions saved in mCurrent are used directly as
     * indexes into it, so its order must match what initData gives the adapter.
     */
    public List<FileBean> decompressFileBeanList;
    public PicDeCompressAdapter picDeCompressAdapter;
    /**
     * Request code passed to the document picker and matched again in onActivityResult.
     */
    public int FILE_SEL_ZIP = 2;
    public Dialog mDialogDecompressShow;
    public Dialog mDialogRename;
    public Dialog mDialogSuccess;
    public Dialog mDialogDelete;
    /**
     * Index of the row whose edit icon was tapped last; the delete and rename branches act on it.
     */
    public int mCurrent;
    /**
     * A new one is built for each extraction before the worker starts, so handler message 0 finds
     * it non-null.
     */
    public Dialog alertDialog; //进度条加载框
    /**
     * Path of the archive chosen for an action. It stays null until a row's edit icon is tapped,
     * which the extract branch checks.
     */
    public String photoZipPath;
    /**
     * Points at the text field of the most recent rename dialog, so it is only usable after
     * showRenameDialog has run.
     */
    public EditText etRenameContent;
    /**
     * Set on the main thread after extraction when at least one extracted file passes the image
     * MIME check.
     */
    public boolean hasPhoto;

    @Override
    public int onCreate() {
        return R.layout.activity_photo_decompress;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.statusBar);
        hasPhoto = false;
        mDataBinding.includeTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoDecompressActivity.this.onBackPressed();
            }
        });
        decompressFileBeanList = new ArrayList<>();
        mDataBinding.includeTitle.tvTitle.setText("图片解压");
        mDataBinding.includeTitle.rightLayout.setVisibility(View.GONE);
        mDataBinding.rvPhotos.setLayoutManager(new LinearLayoutManager(this));
        picDeCompressAdapter = new PicDeCompressAdapter();
        // Only the edit icon inside a row raises a child click, which onItemChildClick handles.
        picDeCompressAdapter.addChildClickViewIds(R.id.ivDecompressEdit);
        picDeCompressAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvPhotos.setAdapter(picDeCompressAdapter);
        // Set through the class, so the value is shared by every adapter instance; the notify call
        // redraws rows in that mode.
        PicDeCompressAdapter.displayMode = 2;
        picDeCompressAdapter.notifyDataSetChanged();
        mDataBinding.tvDocChoose.setOnClickListener(this);
    }


    @Override
    public void initData() {
        // Cleared first so that reloading does not append the stored entries a second time.
        decompressFileBeanList.clear();
        // Reads back the list written by the putObject calls that use the same type token; missing
        // or empty data shows the empty placeholder instead.
        List<FileBean> fileBeanList = SPUtil.getObject(mContext, new TypeToken<List<FileBean>>() {
        }.getType());
        if (fileBeanList == null || fileBeanList.size() == 0) {
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
            mDataBinding.rvPhotos.setVisibility(View.GONE);
        } else {
            mDataBinding.rvPhotos.setVisibility(View.VISIBLE);
            mDataBinding.llEmpty.setVisibility(View.GONE);
            decompressFileBeanList.addAll(fileBeanList);
            picDeCompressAdapter.setList(decompressFileBeanList);
            picDeCompressAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. The picker returns a MediaInfo under "data".
        if (resultCode == RESULT_OK) {
            if (requestCode == FILE_SEL_ZIP) {
                // The picker's extra is read without a null check, so a RESULT_OK reply must carry
                // a MediaInfo.
                MediaInfo paths = ((MediaInfo) data.getSerializableExtra("data"));
                File file = FileUtils.getFileByPath(paths.getPath());
                // The new entry takes the name, path, byte size and last-modified time, formatted
                // with the pattern yyyy-MM-dd HH:mm:ss, plus a false flag.
                decompressFileBeanList.add(new FileBean(
                        paths.getName(), paths.getPath(), FileUtils.getSize(paths.getPath()),
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(FileUtils.getFileLastModified(file))), false));
                // The whole list is saved and then reloaded by initData, so the screen shows
                // exactly what was stored.
                SPUtil.putObject(mContext, decompressFileBeanList, new TypeToken<List<FileBean>>() {
                }.getType());
                initData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One dispatcher for the buttons of every dialog; each show*Dialog method registers this
        // activity as their listener.
        switch (v.getId()) {
            case R.id.ivRenameDialogClose:
                mDialogRename.dismiss();
                break;
            case R.id.ivDecompressDialogClose:
                mDialogDecompressShow.dismiss();
                break;
            case R.id.ivDeleteCancel:
                mDialogDelete.dismiss();
                break;
            case R.id.tvDecompressDelete:
                mDialogDecompressShow.dismiss();
                // The action dialog closes before the confirmation opens, and mCurrent still holds
                // the chosen row.
                showDeleteDialog();
                break;
            case R.id.ivDeleteConfirm:
                // Removes by index, not by object, using the row chosen at the last edit tap.
                decompressFileBeanList.remove(mCurrent);
                SPUtil.putObject(mContext, decompressFileBeanList, new TypeToken<List<FileBean>>() {
                }.getType());
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                mDialogDelete.dismiss();
                initData();
                break;
            case R.id.tvDecompressRename:
                showRenameDialog();
                mDialogDecompressShow.dismiss();
                break;
            case R.id.tvRenameConfirm:
                // Blank input is rejected and the rename dialog stays open.
                if (TextUtils.isEmpty(etRenameContent.getText().toString())) {
                    Toast.makeText(mContext, "请先输入文件名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks the typed name with ".zip" and with ".rar" against every entry, the
                // current one included. For example, typing "a" is refused when any entry is named
                // "a.rar", even the item being renamed.
                boolean hasSameNameFile = false;
                for (FileBean fileBean : decompressFileBeanList) {
                    if (fileBean.name.equals(etRenameContent.getText().toString() + ".zip") || fileBean.name.equals(etRenameContent.getText().toString() + ".rar")) {
                        hasSameNameFile = true;
                        break;
                    }
                }
                if (hasSameNameFile) {
                    Toast.makeText(mContext, "已经有该文件了，请换一个名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uses contains rather than an end-of-name check, so "x.zip.bak" qualifies. The
                // new name always ends in ".zip": "pics.rar" renamed to "new" becomes "new.zip".
                // Only the stored name changes; the path and the file on disk stay as they were.
                if (decompressFileBeanList.get(mCurrent).name.contains(".zip") || decompressFileBeanList.get(mCurrent).name.contains(".rar")) {
                    String str = etRenameContent.getText().toString() + ".zip";
                    decompressFileBeanList.get(mCurrent).name = str;
                } else {
                    Toast.makeText(mContext, "该格式图片不支持更换名字", Toast.LENGTH_SHORT).show();
                    return;
                }
                mDialogRename.dismiss();
                // A centred toast confirms the rename after the dialog closes.
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show("重命名成功!");
                SPUtil.putObject(mContext, decompressFileBeanList, new TypeToken<List<FileBean>>() {
                }.getType());
                initData();
                break;
            case R.id.tvDecompress:
                mDialogDecompressShow.dismiss();
                // photoZipPath is null only when no row has been tapped yet.
                if (photoZipPath == null) {
                    Toast.makeText(mContext, "当前文件不存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is created here on the main thread; the worker only sends messages,
                // and handler shows and hides it.
                alertDialog = new AlertDialog.Builder(mContext)
                        .setMessage("正在操作，请稍等...")
                        .setCancelable(false)
                        .create();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Message 0 makes handler show the wait dialog.
                        handler.sendEmptyMessage(0);  //启动进度条
                        String zipFilePath = photoZipPath;
                        // The target folder sits under the external-first files path, so archives
                        // extracted earlier stay there alongside new ones.
                        String outputDir = PathUtils.getFilesPathExternalFirst() + "/appDecompressFile";
                        try {
                            // Extracted files go to appDecompressFile under the app's files
                            // root. Every archive shares that folder.
                            List<File> files = ZipUtils.unzipFile(zipFilePath, outputDir);
                            // Dialogs and toasts must run on the main thread, so the result check
                            // is posted through handler.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Reset for each archive, so only this one's files count.
                                        hasPhoto = false;
                                        for (File file1 : files) {
                                            // A single image among the extracted files is enough
                                            // to count as success.
                                            if (MimeUtils.isImgMimeType(file1.getPath())) {
                                                hasPhoto = true;
                                            }
                                        }
                                        if (hasPhoto) {
                                            showSuccessDialog();
                                        } else {
                                            Toast.makeText(mContext, "解压失败，该压缩包不存在图片", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The failure toast is also posted to the main thread and shows the
                            // exception message.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(mContext, "发生错误:" + e.getMessage() + "，\n 压缩失败！文件已加密或不可预料的压缩文件末端", Toast.LENGTH_SHORT).show();
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            });
                        }
                        // Sent on both the success and failure paths. It goes to the same handler
                        // queue after the posted result, so the result runs before the wait dialog
                        // closes.
                        handler.sendEmptyMessage(1);  //关闭进度条
                    }
                }).start();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Created with the no-arg constructor while the activity is built on the main thread, so its
     * messages run there. Message 0 shows the wait dialog and any other value closes it; the
     * isShowing checks make a repeated message harmless.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {  //界面展示最先执行
                if (alertDialog != null && !alertDialog.isShowing()) {
                    alertDialog.show();
                }
            } else {   //界面关闭最后执行
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    /**
     * Builds a fresh action sheet on each tap, pinned to the bottom at full screen width. Its
     * close, extract, rename and delete buttons all route to onClick.
     */
    private void showDialog() {
        mDialogDecompressShow = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_decompress_choose, null);
        ImageView closeDecompress = inflate.findViewById(R.id.ivDecompressDialogClose);
        TextView tvDecompress = inflate.findViewById(R.id.tvDecompress);
        TextView tvDecompressRename = inflate.findViewById(R.id.tvDecompressRename);
        TextView tvDecompressDelete = inflate.findViewById(R.id.tvDecompressDelete);
        closeDecompress.setOnClickListener(this);
        tvDecompress.setOnClickListener(this);
        tvDecompressRename.setOnClickListener(this);
        tvDecompressDelete.setOnClickListener(this);
        mDialogDecompressShow.setContentView(inflate);
        Window dialogWindow = mDialogDecompressShow.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels);
        dialogWindow.setAttributes(lp);
        mDialogDecompressShow.show();
    }

    /**
     * Centred, full-width notice with no buttons wired here.
     */
    private void showSuccessDialog() {
        mDialogSuccess = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_decompress_success, null);
        mDialogSuccess.setContentView(inflate);
        Window dialogWindow = mDialogSuccess.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels);
        dialogWindow.setAttributes(lp);
        mDialogSuccess.show();
    }

    /**
     * The confirmation is 75 percent of the screen width, for example 810 px on a 1080 px screen.
     * Its buttons lead to the delete branches in onClick.
     */
    private void showDeleteDialog() {
        mDialogDelete = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView deleteCancel = inflate.findViewById(R.id.ivDeleteCancel);
        TextView deleteConfirm = inflate.findViewById(R.id.ivDeleteConfirm);
        deleteConfirm.setOnClickListener(this);
        deleteCancel.setOnClickListener(this);
        mDialogDelete.setContentView(inflate);
        Window dialogWindow = mDialogDelete.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels * 0.75);
        dialogWindow.setAttributes(lp);
        mDialogDelete.show();
    }

    /**
     * Each call makes a new dialog and replaces etRenameContent, which the confirm branch reads.
     */
    private void showRenameDialog() {
        mDialogRename = new Dialog(mContext, R.style.DialogShow);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        ImageView renameClose = inflate.findViewById(R.id.ivRenameDialogClose);
        etRenameContent = inflate.findViewById(R.id.etRenameContent);
        TextView tvRenameConfirm = inflate.findViewById(R.id.tvRenameConfirm);
        renameClose.setOnClickListener(this);
        etRenameContent.setOnClickListener(this);
        tvRenameConfirm.setOnClickListener(this);
        mDialogRename.setContentView(inflate);
        Window dialogWindow = mDialogRename.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (dm.widthPixels);
        dialogWindow.setAttributes(lp);
        mDialogRename.show();
    }

    /**
     * showDialog runs before photoZipPath and mCurrent are set. That is fine because the dialog's
     * buttons only read them on later clicks.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivDecompressEdit) {
            showDialog();
            photoZipPath = picDeCompressAdapter.getItem(position).path;
            mCurrent = position;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvDocChoose) {
            // The picked file comes back in onActivityResult under request code FILE_SEL_ZIP.
            DefDocSelActivity.selCompressFile(this, FILE_SEL_ZIP);
        }

    }

}
