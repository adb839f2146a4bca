/*
 * Connects the change-edit dialog's five text views, given as cttvName, cttvDelete, cttvImage,
 * tvShare and tvTitle, to DialogChangeEditStyleBinding. It keys five layout ids, starting with
 * tvSysPreview, to indices 1 to 5. With no variables, a refresh cycle is only the dirty flag going
 * from 1 back to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class DialogChangeEditStyleBindingImpl extends DialogChangeEditStyleBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        sViewsWithIds.put(R.id.tvSysPreview, 1);
        sViewsWithIds.put(R.id.tvDelete, 2);
        sViewsWithIds.put(R.id.tvRename, 3);
        sViewsWithIds.put(R.id.tvShare, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
    }

    public long mDirtyFlags;

    public DialogChangeEditStyleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            TextView cttvName,
            TextView cttvDelete,
            TextView cttvImage,
            TextView tvShare,
            TextView tvTitle
    ) {
        super(bindingComponent, root, cttvName, cttvDelete, cttvImage, tvShare, tvTitle);
    }

    /**
     * Always returns false, whatever localFieldId or fieldId arrives, so the base class never gets
     * a rebind request from here.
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

    /**
     * Returns true without reading variableId or keeping variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
