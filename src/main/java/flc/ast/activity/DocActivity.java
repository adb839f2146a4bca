/*
 * Lists document files of the chosen kind and lets the user open, rename or delete one, or
 * compress or delete several at once. initData builds the kind tabs and calls getData, which
 * clears listShow and starts a LoadDocsTask. Loading, renaming and deleting all run as RxUtil
 * tasks that are handed this activity, and the static accessors at the end expose its private
 * fields and methods. Tapping a file opens it, or in edit mode toggles it in mListBean, the list
 * of at most 10 selected paths that the compress and delete buttons act on. Choosing a kind stores
 * its two extensions, reloads and leaves edit mode.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.MyFileAdapter;
import flc.ast.adapter.WordKindAdapter;
import flc.ast.databinding.ActivityDocBinding;
import flc.ast.dialog.AllEditDialog;
import flc.ast.dialog.DeleteDialog;
import flc.ast.dialog.RenameDialog;

import app.ad.AdDispatcher;
import app.task.RenameDocTask;
import app.task.DeleteAllDocsTask;
import app.task.DeleteDocTask;
import app.task.DocItemActions;
import app.task.LoadDocsTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import bean.FileItem;
import bean.KindEntity;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class DocActivity extends BaseAc<ActivityDocBinding> {

    private MyFileAdapter fileAdapter;
    private WordKindAdapter kindAdapter;

    /**
     * Cleared by getData before each load and exposed through getListShow.
     */
    private List<FileItem> listShow = new ArrayList<>();

    /**
     * Extension pair of the chosen kind tab, read through getSearchKind1/2; the values start out
     * the same as the ones the "all" tab carries.
     */
    private String searchKind1 = "";
    private String searchKind2 = "";
    /**
     * Index of the highlighted kind tab. It starts at 0 because initData adds the "all" entry
     * first with its selected flag set, so the first tab change clears the right row.
     */
    private int oldPosition = 0;

    /**
     * Paths marked in edit mode. The item and select-all handlers cap it at 10, and it is the list
     * that compress and delete work on.
     */
    private List<String> mListBean = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_doc;
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.event5Container);
        mDataBinding.rvFile.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        fileAdapter = new MyFileAdapter();
        mDataBinding.rvFile.setAdapter(fileAdapter);
        mDataBinding.ivBack.setOnClickListener(this);
        // Registers the edit icon as a child view so that taps on it are reported as child clicks
        // to this activity.
        fileAdapter.addChildClickViewIds(R.id.ivEdit);
        fileAdapter.setOnItemClickListener(this);
        fileAdapter.setOnItemChildClickListener(this);
        fileAdapter.selectedIndex=3;

        mDataBinding.tvSelectAll.setOnClickListener(this);
        mDataBinding.tvEdit.setOnClickListener(this);
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvCompress.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
        mDataBinding.tvNoData.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // Each entry holds a label, two extensions and an initial selected flag. Word, for
        // example, matches both .doc and .docx, while pdf and txt repeat a single extension.
        List<KindEntity> kindEntityList = new ArrayList<>();
        kindEntityList.add(new KindEntity(getString(R.string.kind_all),"","",true));
        kindEntityList.add(new KindEntity("Word",".doc",".docx",false));
        kindEntityList.add(new KindEntity("Excel",".xls",".xlsx",false));
        kindEntityList.add(new KindEntity("ppt",".ppt",".pptx",false));
        kindEntityList.add(new KindEntity("pdf",".pdf",".pdf",false));
        kindEntityList.add(new KindEntity("txt",".txt",".txt",false));
        mDataBinding.rvKind.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        kindAdapter = new WordKindAdapter();
        mDataBinding.rvKind.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(this);
        kindAdapter.setList(kindEntityList);

        // Files load only after the tabs exist, starting with the all-kinds values.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Ignores taps that follow the previous one too quickly.
        if (FastClickUtil.isFastClick()){
            return;
        }

        if (adapter == fileAdapter){
            // In edit mode a tap only toggles selection. Unselecting removes every copy of the
            // path from mListBean. Selecting adds the path only while fewer than 10 are marked, so
            // an 11th tap shows a toast and changes nothing.
            if (fileAdapter.editMode){
                if (fileAdapter.getItem(position).selected){
                    fileAdapter.getItem(position).selected=false;
                    Iterator<String> it = mListBean.iterator();
                    while (it.hasNext()) {
                        String x = it.next();
                        if (fileAdapter.getItem(position).path.equals(x)) {
                            it.remove();
                        }
                    }
                }else {
                    if (mListBean.size() < 10){
                        fileAdapter.getItem(position).selected=true;
                        mListBean.add(fileAdapter.getItem(position).path);
                    }else {
                        ToastUtils.showShort(R.string.max_10_selected);
                    }
                }
                fileAdapter.notifyDataSetChanged();
                return;
            }

            // Outside edit mode, the edit icon opens the per-item action dialog and any other tap
            // opens the file.
            if (view.getId() == R.id.ivEdit) {
                showAllEditDialog(position);
                return;
            }
            AdDispatcher.getInstance().openFile(mContext, FileUtils.getFileByPath(fileAdapter.getItem(position).path));
        }else if (adapter == kindAdapter){
            // Moves the highlight from oldPosition to the tapped tab, refreshing only those two
            // rows.
            kindAdapter.getItem(oldPosition).selected=false;
            kindAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            kindAdapter.getItem(position).selected=true;
            kindAdapter.notifyItemChanged(position);
            // The new extension pair is stored before getData so that the load reads the current
            // kind.
            searchKind1 = kindAdapter.getItem(position).extension1;
            searchKind2 = kindAdapter.getItem(position).extension2;

            getData();

            // Leaving edit mode also empties mListBean, so no marks from the previous kind survive
            // the reload.
            cancelEditState();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen whatever the request code, including a result from the
        // compress screen started below with request 200.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.ivBack:
                onBackPressed();
                break;
            // 全选
            case R.id.tvSelectAll:
                // Select-all first clears every mark. It then marks all items if there are at most
                // 10, or only the first 10 otherwise: with 15 files, items 0 to 9 are marked and
                // 10 to 14 stay clear.
                mListBean.clear();
                for (FileItem dataBean : fileAdapter.getData()) {
                    dataBean.selected = false;
                }
                if (fileAdapter.getData().size() <= 10) {
                    for (FileItem dataBean : fileAdapter.getData()) {
                        mListBean.add(dataBean.path);
                        dataBean.selected=true;
                    }
                    // The toast is built from four string resources placed around the item count,
                    // which appears twice.
                    ToastUtils.showLong(getString(R.string.select_all_1) + fileAdapter.getData().size() + getString(R.string.select_all_2) + getString(R.string.select_all_3) + fileAdapter.getData().size() + getString(R.string.select_all_4));
                } else {
                    for (int i = 0; i < 10; i++) {
                        mListBean.add(fileAdapter.getItem(i).path);
                        fileAdapter.getItem(i).selected=true;
                    }
                    // The over-10 branch cancels any toast already showing instead of showing a
                    // new one.
                    ToastUtils.cancel();
                }
                fileAdapter.notifyDataSetChanged();
                break;
            case R.id.tvEdit:
                // Edit mode is not entered while the list is null or empty.
                if (fileAdapter.getData() == null || fileAdapter.getData().size() == 0) {
                    break;
                }
                clickEditMode();
                break;
            case R.id.tvCancel:
                cancelEditState();
                break;
            case R.id.tvCompress:
                // 压缩包的内容
                if (mListBean == null || mListBean.size() == 0) {
                    ToastUtils.showShort(R.string.select_a_file);
                    return;
                }
                // The compress screen receives this same list object through a static field, not a
                // copy, and no single path is set.
                CompressSetActivity.sCompressFileList = mListBean;
                CompressSetActivity.sCompressFilePath = null;
                startActivityForResult(new Intent(mContext, CompressSetActivity.class), 200);
                break;
            case R.id.tvDelete:
                if (mListBean == null || mListBean.size() == 0) {
                    ToastUtils.showShort(R.string.select_a_file);
                    return;
                }
                deleteSelDoc();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 点击进入编辑模式
     */
    private void clickEditMode(){
        mDataBinding.llTitle.setVisibility(View.GONE);
        mDataBinding.llEditTitle.setVisibility(View.VISIBLE);
        mDataBinding.llBottomEdit.setVisibility(View.VISIBLE);

        // The adapter's editMode flag is what switches item taps into selection toggling in
        // onItemClickCallback.
        fileAdapter.editMode=true;
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 取消编辑状态
     */
    private void cancelEditState(){
        mDataBinding.llBottomEdit.setVisibility(View.GONE);
        mDataBinding.llTitle.setVisibility(View.VISIBLE);
        mDataBinding.llEditTitle.setVisibility(View.GONE);
        fileAdapter.editMode=false;
        // Leaving edit mode drops the marked paths as well as the item flags.
        mListBean.clear();
        for (FileItem dataBean : fileAdapter.getData()) {
            // 恢复条目的选中状态
            if (dataBean.selected) {
                dataBean.selected = false;
            }
        }
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * 显示条目的编辑对话框
     */
    private void showAllEditDialog(int position) {
        AllEditDialog dialog = new AllEditDialog(mContext);
        // DocItemActions is built with this activity, the item position and a code; the edit,
        // rename and delete dialogs pass 0, 1 and 2 respectively.
        dialog.setListener(new DocItemActions(this,position,0));
        dialog.show();
    }

    /**
     * 显示条目的重命名对话框
     */
    private void showAllRenameDialog(int position) {
        RenameDialog dialog = new RenameDialog(mContext);
        dialog.setListener(new DocItemActions(this,position,1));
        dialog.show();
    }

    private void refreshData(String path){
        //通过ContentValues文件"刷新"媒体库
        String mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path).toLowerCase());
        ContentValues contentValues = new ContentValues();
        // Inserts a row into the external files collection holding the absolute path, the MIME
        // type and the current time in milliseconds as a string. The file is then also sent to the
        // media scanner by its file URI.
        contentValues.put(MediaStore.Images.Media.DATA, new File(path).getAbsolutePath());
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, mediaType);
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, ""+System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Files.getContentUri("external"), contentValues);

        //通过广播扫描该文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(path).getAbsolutePath()));
        sendBroadcast(intent);
    }


    /**
     * 重命名文件
     */
    private void renameDoc(String newName,int len){
        // The progress dialog is shown before the task starts. len is the adapter position passed
        // in by renameDocAt.
        showDialog(getString(R.string.rename_ing));
        RxUtil.create(new RenameDocTask(len,this,newName));
    }

    /**
     * 删除条目
     */
    private void deleteDoc(int len){
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new DeleteDocTask(this,len));
    }

    /**
     * 删除所有已选文件
     */
    private void deleteSelDoc(){
        showDialog(getString(R.string.delete_ing));
        // Works on the whole current selection; the task receives only this activity.
        RxUtil.create(new DeleteAllDocsTask(this));
    }

    /**
     * 显示删除对话框
     */
    private void showAllDeleteDialog(int position) {
        DeleteDialog dialog = new DeleteDialog(mContext);
        dialog.setListener(new DocItemActions(this,position,2));
        dialog.show();
    }

    /**
     * Scans every item and keeps the uri of the last one whose path matches. With no match, the
     * initial empty string is what gets parsed.
     */
    private Uri getUri(String path){
        String uri = "";
        for (FileItem dataBean : fileAdapter.getData()) {
            if (dataBean.path.equals(path)) {
                uri = dataBean.uri;
            }
        }
        return Uri.parse(uri);
    }

    /**
     * 获取document数据
     */
    private void getData() {
        // Shows the loading dialog, then clears listShow before the task starts so that entries
        // from the previous kind are not kept.
        showDialog(getString(R.string.loading_files));
        // The same eight type strings are sent on every load, whichever kind tab is selected.
        ArrayList<String> types = new ArrayList<>();
        types.add("application/doc");
        types.add("application/docx");
        types.add("application/xls");
        types.add("application/xlsx");
        types.add("application/ppt");
        types.add("application/pptx");
        types.add("application/pdf");
        types.add("application/txt");
        listShow.clear();
        RxUtil.create(new LoadDocsTask(this, types));
    }

    /**
     * These static accessors open the private fields and methods to any code holding a
     * DocActivity, such as the task and action objects created above with this.
     */
    public static MyFileAdapter getFileAdapter(DocActivity activity) {
        return activity.fileAdapter;
    }

    public static List<String> getListBean(DocActivity activity) {
        return activity.mListBean;
    }

    public static List<FileItem> getListShow(DocActivity activity) {
        return activity.listShow;
    }

    public static String getSearchKind1(DocActivity activity) {
        return activity.searchKind1;
    }

    public static String getSearchKind2(DocActivity activity) {
        return activity.searchKind2;
    }

    public static Uri getUriOf(DocActivity activity, String path) {
        return activity.getUri(path);
    }

    public static void refreshMedia(DocActivity activity, String path) {
        activity.refreshData(path);
    }

    public static void showAllDeleteDialogOf(DocActivity activity, int position) {
        activity.showAllDeleteDialog(position);
    }

    public static void showAllRenameDialogOf(DocActivity activity, int position) {
        activity.showAllRenameDialog(position);
    }

    public static void deleteDocAt(DocActivity activity, int position) {
        activity.deleteDoc(position);
    }

    /**
     * The argument order differs from renameDoc: the position comes first here and is passed on as
     * len.
     */
    public static void renameDocAt(int position, DocActivity activity, String newName) {
        activity.renameDoc(newName, position);
    }

    public static void fetchData(DocActivity activity) {
        activity.getData();
    }

    public static void cancelEditStateOf(DocActivity activity) {
        activity.cancelEditState();
    }
}
