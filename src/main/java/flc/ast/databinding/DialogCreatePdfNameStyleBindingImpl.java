/*
 * Implements the PDF-name dialog binding. cetvName, tvConfirm and tvCancel go to the base class
 * unchanged, and their ids map to indices 1, 2 and 3. The binding carries no variables, so its
 * lifecycle methods only maintain the dirty flag that hasPendingBindings reads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

import flc.ast.R;

public class DialogCreatePdfNameStyleBindingImpl extends DialogCreatePdfNameStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        sViewsWithIds.put(R.id.cetvName, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
    }

    public long mDirtyFlags;

    public DialogCreatePdfNameStyleBindingImpl(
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requesting the rebind, so hasPendingBindings reports true until
     * executeBindings next runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and leaves the name field and buttons untouched.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
