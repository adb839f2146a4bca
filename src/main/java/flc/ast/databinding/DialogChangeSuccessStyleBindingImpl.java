/*
 * Implements DialogChangeSuccessStyleBinding for a two-button dialog. The constructor forwards
 * tvCancel and tvConfirm, whose ids take indices 1 and 2, and the base class stores them in its
 * public final fields. After that only mDirtyFlags changes: invalidateAll sets it to 1 and
 * executeBindings resets it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogChangeSuccessStyleBindingImpl extends DialogChangeSuccessStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        sViewsWithIds.put(R.id.tvCancel, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
    }

    public long mDirtyFlags;

    public DialogChangeSuccessStyleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            TextView tvCancel,
            TextView tvConfirm
    ) {
        super(bindingComponent, root, tvCancel, tvConfirm);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class passes 0 for its local field count, and this method returns false
        // regardless of the ids it receives.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
