/*
 * Searches a loaded file list by name and lets the user mark up to 10 results for compression or
 * batch deletion. initData starts LoadFilesTask behind a loading dialog, and the search box
 * reports each change through SearchTextWatcher. Both receive this activity, and the static call*
 * methods at the end expose its state: mFileBeanList holds the full list, filterName derives
 * matches from it, and mCompressAdapter shows them. Row taps keep each MediaInfo's selected flag
 * and the mListBean path list in step.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.CompressAdapter;
import flc.ast.databinding.ActivityQueryFileBinding;

import app.task.DeleteSelectedFilesTask;
import app.task.LoadFilesTask;
import app.task.SearchTextWatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

public class QueryFileActivity extends BaseAc<ActivityQueryFileBinding> {

    /**
     * initView copies this text into the search box before the watcher is attached, so the initial
     * text does not reach SearchTextWatcher.
     */
    public static String sContent;
    private List<MediaInfo> mFileBeanList = new ArrayList<>();
    private List<String> mListBean = new ArrayList<>();
    private CompressAdapter mCompressAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_query_file;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        getStartEvent1(mDataBinding.event5Container);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.etContent.setText(sContent);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mCompressAdapter = new CompressAdapter();
        // Edit mode is on from the start and nothing in this class turns it off, so every row tap
        // goes to the selection logic.
        mCompressAdapter.editMode = true;
        mDataBinding.rvList.setAdapter(mCompressAdapter);
        mCompressAdapter.setOnItemClickListener(this);
        mCompressAdapter.addChildClickViewIds(R.id.ivItemMore);
        mCompressAdapter.setOnItemChildClickListener(this);
        mDataBinding.tvCompress.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);

        mDataBinding.etContent.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void initData() {
        getAllData();
    }


    private void getAllData() {
        // The loading dialog opens before the task is created.
        showDialog(getString(R.string.loading_files));
        RxUtil.create(new LoadFilesTask(QueryFileActivity.this));
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (view.getId() == R.id.tvCompress) {
            if (mListBean == null || mListBean.size() == 0) {
                ToastUtils.showShort(R.string.select_a_file);
                return;
            }
            // The same list object is handed over, so changes made by the next screen show up
            // here.
            CompressSetActivity.sCompressFileList = mListBean;
            CompressSetActivity.sCompressFilePath = null;
            startActivityForResult(new Intent(mContext, CompressSetActivity.class), 200);
        } else if (view.getId() == R.id.tvDelete) {
            //批量删除
            if (mListBean == null || mListBean.size() == 0) {
                ToastUtils.showShort(R.string.select_a_file);
                return;
            }
            deleteSelFile();
        }
    }

    //删除选择的文件
    private void deleteSelFile() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new DeleteSelectedFilesTask(QueryFileActivity.this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // A tap on a selected row removes every copy of its path. A tap on an unselected row adds
        // it only while fewer than 10 are marked; otherwise a toast shows and nothing changes.
        if (mCompressAdapter.editMode) {
            //编辑模式
            if (mCompressAdapter.getItem(position).isSelected()) {
                mCompressAdapter.getItem(position).setSelected(false);
                //删除mListBean里的文件
                Iterator<String> stringIterator = mListBean.iterator();
                while (stringIterator.hasNext()) {
                    String next = stringIterator.next();
                    if (mCompressAdapter.getItem(position).getPath().equals(next)) {
                        stringIterator.remove();
                    }
                }
            } else {
                if (mListBean.size() < 10) {
                    mCompressAdapter.getItem(position).setSelected(true);
                    mListBean.add(mCompressAdapter.getItem(position).getPath());
                } else {
                    ToastUtils.showShort(R.string.max_10_selected);
                }
            }
            mCompressAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches are case-sensitive substrings of the name, kept in mFileBeanList order. For example,
     * 'ab' matches 'lab.txt' but not 'AB.txt'.
     */
    private List<MediaInfo> filterName(String content) {
        List<MediaInfo> list = new ArrayList<>();
        for (MediaInfo fileBean : mFileBeanList) {
            if (fileBean.getName().contains(content != null ? content.toString() : null)) {
                list.add(fileBean);
            }
        }
        return list;
    }


    /**
     * Scans the shown rows and keeps the uri of the last one whose path matches.
     */
    private Uri getUri(String path) {
        String uri = "";
        for (MediaInfo item : mCompressAdapter.getData()) {
            if (item.getPath().equals(path)) {
                uri = item.getUri();
            }
        }
        return Uri.parse(uri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }

    /**
     * Static entry points that give outside code, such as the tasks and watcher above, access to
     * private members. The list and adapter getters return the live objects.
     */
    public static void callGetAllData(QueryFileActivity activity) {
        activity.getAllData();
    }

    public static CompressAdapter callGetAdapter(QueryFileActivity activity) {
        return activity.mCompressAdapter;
    }

    public static List<MediaInfo> callGetFileBeanList(QueryFileActivity activity) {
        return activity.mFileBeanList;
    }

    public static List<String> callGetListBean(QueryFileActivity activity) {
        return activity.mListBean;
    }

    public static List<MediaInfo> callFilterName(QueryFileActivity activity, String content) {
        return activity.filterName(content);
    }

    public static Uri callGetUri(QueryFileActivity activity, String path) {
        return activity.getUri(path);
    }
}
