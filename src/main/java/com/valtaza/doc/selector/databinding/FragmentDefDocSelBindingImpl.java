/*
 * Concrete binding that builds its view references from a root view by filling five slots: the
 * root linear layout, a frame container, the included no-data binding inside it, the recycler view
 * and the relative container. The layout has no variables or expressions, so the work is keeping a
 * dirty-flag bitmask and passing invalidation, lifecycle owner and pending bindings on to the
 * included binding, whose changes set a flag that executeBindings later clears.
 */
package com.valtaza.doc.selector.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valtaza.doc.selector.R;

public class FragmentDefDocSelBindingImpl extends FragmentDefDocSelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots in total; slot 1, the frame container, hosts the included no-data
        // layout, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_no_data"},
            new int[] {2},
            new int[] {com.valtaza.common.res.R.layout.layout_common_no_data});
        // These views are found by resource id: rv lands in slot 3 and rlEv1Container in slot 4,
        // while slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.rlEv1Container, 4);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout rootLayout;
    @NonNull
    public final stark.common.basic.view.container.StkFrameLayout noDataContainer;

    public FragmentDefDocSelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDefDocSelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.valtaza.common.res.databinding.LayoutCommonNoDataBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            );
        // Marks noData as contained in this binding, so the included layout's rebinds are driven
        // from here.
        setContainedBinding(this.noData);
        this.rootLayout = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDataContainer = (stark.common.basic.view.container.StkFrameLayout) bindings[1];
        this.noDataContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag for a full rebind; plain assignment replaces any bits
                // set earlier instead of OR-ing them.
                mDirtyFlags = 0x2L;
        }
        noData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, even when this
        // binding's own flags are zero.
        if (noData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                com.valtaza.common.res.databinding.LayoutCommonNoDataBinding noDataBinding = (com.valtaza.common.res.databinding.LayoutCommonNoDataBinding) object;
                return onChangeNoData(fieldId);
        }
        return false;
    }
    public final boolean onChangeNoData(int fieldId) {
        // field id 0 stands for every property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records that the included no-data binding changed; the OR keeps any
                    // bits already set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work runs, so a change that arrives during
            // execution sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noData);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noData
        flag 1 (0x2L): null
    flag mapping end*/
}
