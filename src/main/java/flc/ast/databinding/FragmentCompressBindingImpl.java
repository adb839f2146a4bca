/*
 * Binds the compress fragment layout to five views and keeps a one-bit dirty flag: invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentCompressBindingImpl extends FragmentCompressBinding {

    /**
     * Indexes 1 to 5 per resource id; entries are inserted out of order (ivSetting, index 2, comes
     * last) but SparseIntArray sorts by key, so insertion order does not affect lookups.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
        sViewsWithIds.put(R.id.manageButton, 5);
        sViewsWithIds.put(R.id.ivSetting, 2);
    }

    /**
     * Passes the container, list, scroll view and two text views straight to the parent
     * constructor in the same order.
     */
    public FragmentCompressBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent5Container container, StkRecycleView recycleView, StkNestedScrollView scrollView,
            TextView firstText, TextView secondText) {
        super(bindingComponent, root, container, recycleView, scrollView, firstText, secondText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports true for every id, while the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
