/*
 * Lists picture entries kept as one stored list of FileBean2 through SPUtil, sorted by date, and
 * lets the user open, zip, rename or delete an entry. initData reads the stored list into
 * fileBeansList and hands it to the adapter; each rename or delete edits fileBeansList, writes it
 * back with SPUtil.putObject and calls initData again to redraw. Tapping a row's ivEdit view
 * records that row in mCurrent and opens a bottom action sheet whose buttons, like those of the
 * rename and delete dialogs, lead back into onClick. Zipping runs on a worker thread and reaches
 * the UI only through the handler field, while importing goes through PhoneAlbumActivity and a
 * RESULT_OK return reloads the list.
 */
package flc.ast.activity;

import android.Manifest;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.google.gson.reflect.TypeToken;
import com.chad.library.adapter.base.BaseQuickAdapter;

import csxm.jyszj.sjfsvff.R;

import app.main.bean.FileBean2;

import flc.ast.BaseAc;
import flc.ast.adapter.PicCompressAdapter;
import flc.ast.databinding.ActivityPhotoCompressBinding;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.StkEditText;

public class PhotoCompressActivity extends BaseAc<ActivityPhotoCompressBinding> {

    /**
     * Working copy of the stored list; after sorting its order matches the adapter rows, so
     * mCurrent indexes both.
     */
    public List<FileBean2> fileBeansList;
    public PicCompressAdapter picCompressAdapter;
    public Dialog mDialogShow;
    public Dialog mDialogDelete;
    public Dialog mDialogRename;
    /**
     * Row of the entry the action sheet was opened for; set only when the ivEdit view is clicked,
     * and read by the zip, rename and delete cases.
     */
    public int mCurrent;
    /**
     * Progress dialog for zipping, rebuilt on each compress tap before the worker starts, so it is
     * already set when the worker's first message arrives.
     */
    public Dialog alertDialog;
    public Dialog mDialogSuccess;
    /**
     * Input field of the latest rename dialog; replaced each time showRenameDialog runs.
     */
    public StkEditText etRenameContent;
    /**
     * Created while the activity is constructed, so it is bound to the main looper and runs its
     * messages and posted Runnables on the UI thread. A what of 0 shows the progress dialog if it
     * is hidden; any other what hides it if it is showing.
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
        return R.layout.activity_photo_compress;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.statusBar);
        fileBeansList = new ArrayList<>();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        picCompressAdapter = new PicCompressAdapter();
        mDataBinding.recyclerView.setAdapter(picCompressAdapter);
        // A static field, so this setting applies to every PicCompressAdapter, not only this one;
        // it is set before any list is handed over.
        PicCompressAdapter.displayMode = 1;
        picCompressAdapter.notifyDataSetChanged();
        // tvInputAlbum has no case in onClick, so its taps reach the default branch there.
        mDataBinding.tvInputAlbum.setOnClickListener(this);
        // Registering ivEdit as a child click view reports its taps apart from whole-row taps;
        // onItemClickCallback tells the two apart by view id.
        picCompressAdapter.addChildClickViewIds(R.id.ivEdit);
        picCompressAdapter.setOnItemClickListener(this);
        picCompressAdapter.setOnItemChildClickListener(this);
        mDataBinding.layoutTitle.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mDataBinding.layoutTitle.tvTitle.setText("图片压缩");
        mDataBinding.layoutTitle.rightLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivRenameDialogClose:
                mDialogRename.dismiss();
                break;
            case R.id.tvRenameConfirm:
                // Blank input stops here with a prompt; nothing is changed or saved.
                if (!TextUtils.isEmpty(etRenameContent.getText().toString())) {
                    // The duplicate check covers every entry, the selected one included, and
                    // compares case-sensitively against the input plus .png and plus .jpg; so
                    // renaming a.png to a is refused, while A.PNG does not clash with input A.
                    boolean isTheName = false;
                    for (FileBean2 fileBean : fileBeansList) {
                        if (fileBean.name.equals(etRenameContent.getText().toString() + ".png") || fileBean.name.equals(etRenameContent.getText().toString() + ".jpg")) {
                            isTheName = true;
                            break;
                        }
                    }
                    if (!isTheName) {
                        // Only entries whose name contains .png, .jpg, .PNG or .JPG can be
                        // renamed; the test is a substring match anywhere in the name.
                        if (fileBeansList.get(mCurrent).name.contains(".png") || fileBeansList.get(mCurrent).name.contains(".jpg") || fileBeansList.get(mCurrent).name.contains(".PNG") || fileBeansList.get(mCurrent).name.contains(".JPG")) {
                            // The new name always ends in .png whatever the old extension, e.g.
                            // cat.jpg renamed to dog becomes dog.png; only the name field changes
                            // and the path stays as it was.
                            fileBeansList.get(mCurrent).name = etRenameContent.getText().toString() + ".png";
                            mDialogRename.dismiss();
                            ToastUtils toastUtils = new ToastUtils();
                            toastUtils.setGravity(Gravity.CENTER, 0, 0);
                            toastUtils.show("重命名成功!");
                            // Saves the whole list, now in sorted order, and initData then reloads
                            // it from storage so the row shows the new name.
                            SPUtil.putObject(mContext, fileBeansList, new TypeToken<List<FileBean2>>() {
                            }.getType());
                            initData();
                        } else {
                            Toast.makeText(mContext, "该格式图片不支持更换名字", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "已经有该文件了，请换一个名称", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, "请先输入文件名称", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvCompress:
                // The sheet closes first; mCurrent still holds its row for the worker to read.
                mDialogShow.dismiss();
                // Built on the UI thread before the worker starts, and not cancelable, so the user
                // cannot dismiss it while the zip runs.
                alertDialog = new AlertDialog.Builder(mContext).setMessage("正在操作，请稍等...").setCancelable(false).create();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Messages and posts reach the UI thread in the order sent, so the
                        // progress dialog shows before the success dialog or error toast, and
                        // message 1 hides it after them.
                        handler.sendEmptyMessage(0);
                        // The archive gets a fresh path from FileUtil.generateFilePath under
                        // /appCompressFile with a .zip suffix; the picture itself is left in
                        // place.
                        String compressPath = FileUtil.generateFilePath("/appCompressFile", ".zip");
                        // Looks the row up in the adapter, whose order matches fileBeansList.
                        String compressFilePath = picCompressAdapter.getItem(mCurrent).path;
                        try {
                            ArrayList<File> list = new ArrayList<>();
                            File file = new File(compressFilePath);
                            list.add(file);
                            File compressFile = new File(compressPath);
                            // Writes an archive holding only the selected picture.
                            ZipUtils.zipFiles(list, compressFile);
                            // Dialogs have to be built on the UI thread, so the success dialog is
                            // posted through the handler.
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
                            // Any exception from building or writing the archive ends here; the
                            // error toast is posted to the UI thread for the same reason as the
                            // success dialog.
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(mContext, "发生错误:" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }
                                }
                            });
                        }
                        // Runs after both the success and the error branch of the try, so the
                        // progress dialog is hidden either way.
                        handler.sendEmptyMessage(1);
                    }
                }).start();
                break;
            case R.id.ivDialogClose:
                mDialogShow.dismiss();
                break;
            case R.id.tvCompressRename:
                mDialogShow.dismiss();
                showRenameDialog();
                break;
            case R.id.tvCompressDelete:
                // Unlike rename, the delete dialog opens before the sheet is dismissed; the order
                // has no effect on mCurrent.
                showDeleteDialog();
                mDialogShow.dismiss();
                break;
            case R.id.ivDeleteCancel:
                mDialogDelete.dismiss();
                break;
            case R.id.ivDeleteConfirm:
                // Removes by index, relying on adapter rows and fileBeansList sharing one order,
                // then saves and reloads. Deleting the last entry saves an empty list, so initData
                // shows the empty layout.
                fileBeansList.remove(mCurrent);
                SPUtil.putObject(mContext, fileBeansList, new TypeToken<List<FileBean2>>() {
                }.getType());
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                mDialogDelete.dismiss();
                initData();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvInputAlbum:
                // Storage permission is requested before the album opens; a refusal only shows a
                // toast.
                PermissionUtils permissionRequest = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionRequest.callback(new PermissionUtils.SimpleCallback() {
                    public void onGranted() {
                        // Static field read by PhoneAlbumActivity, set just before it starts.
                        PhoneAlbumActivity.enterType = 10;
                        // Request code 200; onActivityResult ignores the code and reloads on any
                        // RESULT_OK.
                        startActivityForResult(new Intent(mContext, PhoneAlbumActivity.class), 200);
                    }

                    public void onDenied() {
                        Toast.makeText(mContext, "还未授予权限", Toast.LENGTH_SHORT).show();
                    }
                });
                permissionRequest.request();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Branches on the clicked view: the ivEdit child opens the action sheet for that row,
        // anything else opens the picture in DetailPicActivity.
        switch (view.getId()) {
            case R.id.ivEdit:
                mCurrent = position;
                showDialog();
                break;
            default:
                // The path travels through a static field set just before the activity starts, not
                // through the Intent.
                DetailPicActivity.sPhotoPath = picCompressAdapter.getItem(position).path;
                startActivity(new Intent(mContext, DetailPicActivity.class));
                break;
        }
    }

    /**
     * Sorts in place by date ascending, parsed as "yyyy-MM-dd HH:mm:ss". A date that does not
     * parse yields null and throws when compared.
     */
    private void getSortShotBefore(List<FileBean2> filesPhoto) {
        Collections.sort(filesPhoto, new Comparator() {
            @Override
            public int compare(Object t1, Object t2) {
                FileBean2 p1 = (FileBean2) t1;
                FileBean2 p2 = (FileBean2) t2;
                // Both dates are parsed again on every comparison, with a new formatter each time.
                return stringToDate(p1.date, "yyyy-MM-dd HH:mm:ss").compareTo(stringToDate(p2.date, "yyyy-MM-dd HH:mm:ss"));
            }
        });
    }

    /**
     * Centered confirm dialog at 75% of screen width, e.g. 810 px on a 1080 px wide screen; both
     * buttons lead into onClick.
     */
    private void showDeleteDialog() {
        mDialogDelete = new Dialog(mContext, R.style.DialogShow);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete_file, null);
        TextView ivDeleteCancel = dialogView.findViewById(R.id.ivDeleteCancel);
        TextView ivDeleteConfirm = dialogView.findViewById(R.id.ivDeleteConfirm);
        ivDeleteConfirm.setOnClickListener(this);
        ivDeleteCancel.setOnClickListener(this);
        mDialogDelete.setContentView(dialogView);
        Window window = mDialogDelete.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.75);
        window.setAttributes(p);
        mDialogDelete.show();
    }

    /**
     * Bottom action sheet spanning the full screen width; a new Dialog is built on each open and
     * its four views lead into onClick.
     */
    private void showDialog() {
        mDialogShow = new Dialog(mContext, R.style.DialogShow);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_compress_choose, null);
        ImageView ivClose = dialogView.findViewById(R.id.ivDialogClose);
        TextView tvCompress = dialogView.findViewById(R.id.tvCompress);
        TextView tvCompressRename = dialogView.findViewById(R.id.tvCompressRename);
        TextView tvCompressDelete = dialogView.findViewById(R.id.tvCompressDelete);
        ivClose.setOnClickListener(this);
        tvCompress.setOnClickListener(this);
        tvCompressRename.setOnClickListener(this);
        tvCompressDelete.setOnClickListener(this);
        mDialogShow.setContentView(dialogView);
        Window window = mDialogShow.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        mDialogShow.show();
    }

    /**
     * Same full-width bottom layout; the edit field is kept in etRenameContent so the confirm case
     * in onClick can read it.
     */
    private void showRenameDialog() {
        mDialogRename = new Dialog(mContext, R.style.DialogShow);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename_file, null);
        ImageView ivRenameClose = dialogView.findViewById(R.id.ivRenameDialogClose);
        etRenameContent = dialogView.findViewById(R.id.etRenameContent);
        TextView tvRenameConfirm = dialogView.findViewById(R.id.tvRenameConfirm);
        ivRenameClose.setOnClickListener(this);
        etRenameContent.setOnClickListener(this);
        tvRenameConfirm.setOnClickListener(this);
        mDialogRename.setContentView(dialogView);
        Window window = mDialogRename.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        mDialogRename.show();
    }

    /**
     * Reached on the UI thread through handler.post after a zip succeeds; centered and full width.
     */
    private void showSuccessDialog() {
        mDialogSuccess = new Dialog(mContext, R.style.DialogShow);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_compress_success, null);
        mDialogSuccess.setContentView(dialogView);
        Window window = mDialogSuccess.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.widthPixels;
        window.setAttributes(p);
        mDialogSuccess.show();
    }

    /**
     * Parsing with a ParsePosition returns null instead of throwing when the text does not match
     * the format, and a new SimpleDateFormat per call means no formatter is shared between
     * threads.
     */
    public static Date stringToDate(String date, String format) {
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date data = dateFormat.parse(date, pos);
        return data;
    }

    @Override
    public void initData() {
        // Reads with the same TypeToken type that the rename and delete cases use for writing, so
        // both sides agree on the element type.
        List<FileBean2> fileBeans = (List<FileBean2>) SPUtil.getObject(mContext, new TypeToken<List<FileBean2>>() {
        }.getType());
        // Null or empty storage shows the empty layout and leaves fileBeansList and the adapter as
        // they were.
        if (fileBeans != null && fileBeans.size() != 0) {
            // Clearing first makes a reload replace the list instead of appending to it.
            fileBeansList.clear();
            fileBeansList.addAll(fileBeans);
            mDataBinding.layoutEmpty.setVisibility(View.GONE);
            mDataBinding.recyclerView.setVisibility(View.VISIBLE);
            // Sorted before the adapter copies the list, so a row position is also an index
            // into fileBeansList.
            getSortShotBefore(fileBeansList);
            picCompressAdapter.setList(fileBeansList);
            picCompressAdapter.notifyDataSetChanged();
            picCompressAdapter.notifyDataSetChanged();
        } else {
            mDataBinding.layoutEmpty.setVisibility(View.VISIBLE);
            mDataBinding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from storage on any successful result, whatever the request code.
        if (resultCode == RESULT_OK) initData();
    }
}
