/*
 * Pairs the six home views with slots 1 to 6 for DataBinderMapperImpl, which reads sViewsWithIds
 * reflectively and calls this class's public constructor; the rest tracks a single dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding with six tagged views and no variables; its methods only handle the dirty bit.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    /**
     * Must stay public because DataBinderMapperImpl fetches it with getField, which finds public
     * fields only.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 puts flFragment at argument index 2, after the component at 0 and the root at 1,
        // matching the constructor.
        sViewsWithIds.put(R.id.flFragment, 1);
        sViewsWithIds.put(R.id.tvHome, 2);
        sViewsWithIds.put(R.id.tvCompressPage, 3);
        sViewsWithIds.put(R.id.tvDecompressPage, 4);
        sViewsWithIds.put(R.id.tvChangePage, 5);
        sViewsWithIds.put(R.id.tvScanPage, 6);
    }

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout flFragment,
            TextView tvHome, TextView tvCompressPage, TextView tvDecompressPage, TextView tvChangePage, TextView tvScanPage) {
        super(bindingComponent, root, flFragment, tvHome, tvCompressPage, tvDecompressPage, tvChangePage, tvScanPage);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // One bit is enough since there are no variables; hasPendingBindings reports true
            // until executeBindings resets it.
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing anything.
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
