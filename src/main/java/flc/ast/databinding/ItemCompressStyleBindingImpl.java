/*
 * Supplies the row's static id table and a single dirty bit guarded by the object's monitor.
 * invalidateAll sets the bit and requests a rebind, executeBindings clears it, and no view is ever
 * written.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Row binding with 6 tagged views and no variables.
 */
public class ItemCompressStyleBindingImpl extends ItemCompressStyleBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 6 match the constructor's view order, from ivItemMore through tvItemSize.
        sViewsWithIds.put(R.id.ivItemMore, 1);
        sViewsWithIds.put(R.id.ivItemIcon, 2);
        sViewsWithIds.put(R.id.ivItemSelect, 3);
        sViewsWithIds.put(R.id.tvItemDate, 4);
        sViewsWithIds.put(R.id.tvItemName, 5);
        sViewsWithIds.put(R.id.tvItemSize, 6);
    }

    public ItemCompressStyleBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView ivItemMore, ImageView ivItemIcon, ImageView ivItemSelect, TextView tvItemDate,
            TextView tvItemName, TextView tvItemSize) {
        super(bindingComponent, root, ivItemMore, ivItemIcon, ivItemSelect, tvItemDate, tvItemName,
                tvItemSize);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so hasPendingBindings already returns true
            // when the rebind is requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts any variable id without storing it.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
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

    public long mDirtyFlags;
}
