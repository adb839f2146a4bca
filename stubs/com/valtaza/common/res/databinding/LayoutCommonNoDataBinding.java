// Stand-in for the maker's common-res module (not served): the binding of its empty-state layout
// layout_common_no_data.
package com.valtaza.common.res.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCommonNoDataBinding extends ViewDataBinding {
    public final View noDataView;

    protected LayoutCommonNoDataBinding(Object bindingComponent, View root, int localFieldCount, View noDataView) {
        super(bindingComponent, root, localFieldCount);
        this.noDataView = noDataView;
    }
}
