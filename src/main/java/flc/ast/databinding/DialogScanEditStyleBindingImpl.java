/*
 * Binds a dialog layout of four TextViews: the constructor hands the views to the parent binding,
 * a static table maps four view ids to indexes 1 to 4, and one long flag tracks whether a rebind
 * is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogScanEditStyleBindingImpl extends DialogScanEditStyleBinding {

    /**
     * Keyed by resource id; for example R.id.tvRename maps to 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEdit, 1);
        sViewsWithIds.put(R.id.tvRename, 2);
        sViewsWithIds.put(R.id.tvDelete, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
    }

    public DialogScanEditStyleBindingImpl(DataBindingComponent bindingComponent, View root, TextView firstText,
            TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, firstText, secondText, thirdText, fourthText);
    }

    @Override
    public final void invalidateAll() {
        // Sets bit 0 under the monitor so hasPendingBindings sees it; requestRebind runs after the
        // lock is released.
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
        // Any variableId is accepted and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag ends the pending state; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
