/*
 * Concrete rename-dialog binding that forwards cetvName, tvConfirm and tvCancel to
 * DialogRenameStyleBinding and records indices for their ids in sViewsWithIds. No variables are
 * declared, so setVariable accepts every call without storing anything. Each refresh only moves
 * mDirtyFlags between 1 and 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

import flc.ast.R;

public class DialogRenameStyleBindingImpl extends DialogRenameStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        // Indices 1 to 3 must match cetvName, tvConfirm and tvCancel in the super call.
        sViewsWithIds.put(R.id.cetvName, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
    }

    public long mDirtyFlags;

    /**
     * Adds nothing of its own. The three views reach the base class in the order given.
     */
    public DialogRenameStyleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            StkEditText cetvName,
            TextView tvConfirm,
            StkTextView tvCancel
    ) {
        super(bindingComponent, root, cetvName, tvConfirm, tvCancel);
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

    /**
     * Holds the lock only for the read. It returns true between invalidateAll and the next
     * executeBindings, and false otherwise.
     */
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
