// Stand-in for the maker's common-res module (not served): the generated binding of
// layout_common_no_data (its root is the empty-state view).
package com.valtaza.common.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LayoutCommonNoDataBindingImpl extends LayoutCommonNoDataBinding {

    public LayoutCommonNoDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
