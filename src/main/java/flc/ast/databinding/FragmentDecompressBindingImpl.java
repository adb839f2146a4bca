/*
 * Concrete binding for the decompress fragment: it forwards four views to the base class and
 * tracks pending rebinds in mDirtyFlags, which invalidateAll sets to 1 and executeBindings resets
 * to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentDecompressBindingImpl extends FragmentDecompressBinding {

    /**
     * Maps four resource ids to indexes 1 to 4; ivSetting is put last yet holds index 1, and since
     * keys are kept sorted, put order does not matter.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.manageButton, 4);
        sViewsWithIds.put(R.id.ivSetting, 1);
    }

    public FragmentDecompressBindingImpl(DataBindingComponent bindingComponent, View root,
            StkEvent5Container container, StkRecycleView recycleView, TextView firstText,
                    TextView manageButton) {
        super(bindingComponent, root, container, recycleView, firstText, manageButton);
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
        // Reads the flag under the same monitor that invalidateAll and executeBindings write it
        // with, so the read sees the latest write from another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change notification never triggers a rebind.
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
