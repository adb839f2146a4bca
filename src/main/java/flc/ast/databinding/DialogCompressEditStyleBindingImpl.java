/*
 * Binds the compress-edit dialog layout. The decompress, rename, share and cancel ids take indices
 * 1 to 4, the same order in which the constructor passes their views to
 * DialogCompressEditStyleBinding. No data flows into the views, so invalidating and executing the
 * binding only sets and clears mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogCompressEditStyleBindingImpl extends DialogCompressEditStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        sViewsWithIds.put(R.id.tvDecompress, 1);
        sViewsWithIds.put(R.id.tvRename, 2);
        sViewsWithIds.put(R.id.tvShare, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
    }

    public long mDirtyFlags;

    public DialogCompressEditStyleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            TextView tvDecompress,
            TextView tvRename,
            TextView tvShare,
            TextView tvCancel
    ) {
        super(bindingComponent, root, tvDecompress, tvRename, tvShare, tvCancel);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock and writes nothing to the four views. A second call, or a
     * call with nothing pending, therefore changes nothing further.
     */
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
