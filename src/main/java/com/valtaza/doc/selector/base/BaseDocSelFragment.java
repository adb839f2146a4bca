/*
 * Lists documents on the device and returns the tapped one to the host activity. initView wires up
 * the subclass's RecyclerView and adapter, then requests all-files storage access. Loading starts
 * from the permission's onGranted callback. On Android 11 and later it also starts from onResume
 * whenever Environment.isExternalStorageManager reports access. The hasLoadData flag makes these
 * paths share a single load, which runs MediaLoader.loadDoc in the background with the MIME types
 * stored in the arguments. Tapping an item finishes the activity with RESULT_OK.
 */
package com.valtaza.doc.selector.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.common.res.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.ObjectUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public abstract class BaseDocSelFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> implements OnItemClickListener {

    /**
     * Set to true when a load starts, not when it ends, so a resume during a running load does not
     * start a second one. It is never reset, so each fragment instance loads at most once.
     */
    public boolean hasLoadData = false;

    /**
     * Set in initView before checkPermissionAndLoadData, so it exists before any load can start.
     */
    public BaseDocAdapter mDocAdapter;

    public RecyclerView mRecyclerView;

    /**
     * 创建fragment
     *
     * @param clazz clazz
     * @param type  文件类型
     * @return fragment
     */
    public static BaseDocSelFragment createFragment(Class<? extends BaseDocSelFragment> clazz, ArrayList<String> type) {
        // Stores the type list under "type", the key loadDocData reads. A null list is stored as
        // given.
        BaseDocSelFragment fragment = ObjectUtil.createFragment(clazz);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    public abstract BaseDocAdapter getDocAdapter();

    @NonNull
    public abstract RecyclerView getRecyclerView();

    @NonNull
    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Gives a single vertical column. Subclasses can override this method to use a different
        // layout manager.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    public void initView() {
        mRecyclerView = getRecyclerView();
        mRecyclerView.setLayoutManager(getLayoutManager());
        mDocAdapter = getDocAdapter();
        //点击
        mDocAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mDocAdapter);
        // Runs last, so the RecyclerView and adapter are ready before any load delivers rows.
        checkPermissionAndLoadData();
    }

    public void checkPermissionAndLoadData() {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(com.valtaza.doc.selector.R.string.ds_file_manage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        loadDocData();
                    }
                })
                .request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads when access is already granted on Android 11 and later, even if onGranted did not
        // fire. On older versions only onGranted starts a load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //处理android11 加载不到文件
            if (Environment.isExternalStorageManager()) {
                loadDocData();
            }
        }
    }

    private void loadDocData() {
        // onResume calls this on every resume once access exists, so this flag turns the repeat
        // calls into no-ops.
        if (hasLoadData) { //避免onResume加载
            return;
        }
        Bundle bundle = getArguments();
        List<String> type = null;
        if (bundle != null) {
            type = bundle.getStringArrayList("type");
        }
        final List<String> types = type;
        hasLoadData = true;
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> e) {
                List<MediaInfo> infos = MediaLoader.loadDoc(types);
                e.onNext(infos);
            }

            @Override
            public void accept(List<MediaInfo> infos) {
                // After the dialog is dismissed, a null or empty result hides the list and shows
                // the subclass's no-data view. Any other result does the reverse.
                dismissDialog(500);
                if (infos == null || infos.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    showOrHideNoDataView(true);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    showOrHideNoDataView(false);
                }
                if (mDocAdapter != null) {
                    // The result is handed to the adapter in both cases, including the empty one.
                    mDocAdapter.setNewInstance(infos);
                }
            }
        });
    }

    /**
     * Does nothing by default. Subclasses such as DefDocSelFragment override it to toggle their
     * own empty-state view.
     */
    public void showOrHideNoDataView(boolean isShow) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Returns the tapped MediaInfo to the caller under the "data" extra, then closes the host
        // activity.
        MediaInfo item = (MediaInfo) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("data", item);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
