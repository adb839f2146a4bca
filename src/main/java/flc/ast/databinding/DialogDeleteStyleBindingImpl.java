/*
 * Binds the two-button delete dialog. tvConfirm and tvCancel are passed through to
 * DialogDeleteStyleBinding, and their ids are recorded in sViewsWithIds. The views carry no bound
 * data, so invalidateAll, executeBindings and hasPendingBindings only write or read the single
 * dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

import flc.ast.R;

public class DialogDeleteStyleBindingImpl extends DialogDeleteStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        // Slots 1 and 2 must follow the tvConfirm, tvCancel order given to super.
        sViewsWithIds.put(R.id.tvConfirm, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
    }

    public long mDirtyFlags;

    public DialogDeleteStyleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            TextView tvConfirm,
            StkTextView tvCancel
    ) {
        super(bindingComponent, root, tvConfirm, tvCancel);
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
        // The lock makes this write visible to hasPendingBindings and executeBindings on other
        // threads, because they use the same monitor.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports success for any variableId, since the dialog has no variable to set.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
