/*
 * Binding for a dialog with compress, delete, rename, share and cancel entries, whose ids map to
 * indices 1 to 5 in that order. Five text views are handed to DialogAllEditStyleBinding. No data
 * is bound: invalidateAll, executeBindings and hasPendingBindings only set, clear and test
 * mDirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogAllEditStyleBindingImpl extends DialogAllEditStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        sViewsWithIds.put(R.id.tvCompress, 1);
        sViewsWithIds.put(R.id.tvDelete, 2);
        sViewsWithIds.put(R.id.tvRename, 3);
        sViewsWithIds.put(R.id.tvShare, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
    }

    public long mDirtyFlags;

    /**
     * Adds no logic of its own. The base constructor receives the views in the order given here.
     */
    public DialogAllEditStyleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            TextView cttvDelete,
            TextView cttvImage,
            TextView cttvPdf,
            TextView tvShare,
            TextView tvTitle
    ) {
        super(bindingComponent, root, cttvDelete, cttvImage, cttvPdf, tvShare, tvTitle);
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
     * Two calls in a row still leave the flag at 1, because the flag records that a rebind is
     * pending and does not count requests.
     */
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
