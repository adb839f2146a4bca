// Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseDataBindingHolder (not served): binds the
// item view through the app's data binding mapper.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {
    private final BD dataBinding;

    public BaseDataBindingHolder(@NonNull View view) {
        super(view);
        dataBinding = DataBindingUtil.bind(view);
    }

    public BD getDataBinding() {
        return dataBinding;
    }
}
