/*
 * Concrete binding for the decompress-edit dialog. Its constructor forwards the rename, delete and
 * cancel views to the base class, and its static table gives their ids indices 1 to 3. No variable
 * or observed field exists, so every refresh path ends in mDirtyFlags and never touches a view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogDecompressEditStyleBindingImpl extends DialogDecompressEditStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        // Index order must match tvRename, tvDelete and tvCancel in the super call.
        sViewsWithIds.put(R.id.tvRename, 1);
        sViewsWithIds.put(R.id.tvDelete, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
    }

    /**
     * Starts at 0, so a new binding reports no pending bindings until invalidateAll stores 1.
     */
    public long mDirtyFlags;

    public DialogDecompressEditStyleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            TextView tvRename,
            TextView tvDelete,
            TextView tvCancel
    ) {
        super(bindingComponent, root, tvRename, tvDelete, tvCancel);
    }

    /**
     * There is no observed field to react to, so false is the only result.
     */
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
