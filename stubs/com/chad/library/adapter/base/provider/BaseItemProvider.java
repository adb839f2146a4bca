// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseItemProvider (not served): draws the rows of
// one item view type of a BaseProviderMultiAdapter.
package com.chad.library.adapter.base.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T> {
    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, T item);
}
