/*
 * Concrete binding for the compress-edit record dialog. Its constructor forwards the delete,
 * rename, share and cancel views to the abstract base, which stores them in public fields. Its
 * static table keys those four ids to indices 1 to 4. Refresh calls only toggle mDirtyFlags
 * between 1 and 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogCompressEditRecordStyleBindingImpl extends DialogCompressEditRecordStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        sViewsWithIds.put(R.id.tvDelete, 1);
        sViewsWithIds.put(R.id.tvRename, 2);
        sViewsWithIds.put(R.id.tvShare, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
    }

    public long mDirtyFlags;

    public DialogCompressEditRecordStyleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            TextView tvDelete,
            TextView tvRename,
            TextView tvShare,
            TextView tvCancel
    ) {
        super(bindingComponent, root, tvDelete, tvRename, tvShare, tvCancel);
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
     * Returns true only between an invalidateAll and the following executeBindings. Right after
     * construction the flag is 0, so it returns false.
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
