/*
 * Concrete picker fragment. It inflates fragment_def_doc_sel and gives the base class its
 * RecyclerView and a DefDocAdapter. The base class does the loading and the click handling. This
 * class shows or hides the included no-data view when the base class reports an empty or non-empty
 * result.
 */
package com.valtaza.doc.selector;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.doc.selector.base.BaseDocAdapter;
import com.valtaza.doc.selector.base.BaseDocSelFragment;
import com.valtaza.doc.selector.databinding.FragmentDefDocSelBinding;

import stark.common.basic.event.EventStatProxy;

public class DefDocSelFragment extends BaseDocSelFragment<FragmentDefDocSelBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_def_doc_sel;
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);
    }

    @NonNull
    @Override
    public BaseDocAdapter getDocAdapter() {
        // Returns a new adapter on each call. The base class calls this once, in initView, and
        // keeps the result in mDocAdapter.
        return new DefDocAdapter();
    }

    @NonNull
    @Override
    public RecyclerView getRecyclerView() {
        return mDataBinding.rv;
    }

    @Override
    public void showOrHideNoDataView(boolean isShow) {
        mDataBinding.noData.noDataView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
