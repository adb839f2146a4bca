/*
 * Adds the audio row's id table and a one-bit dirty flag. invalidateAll sets the flag and asks for
 * a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of the audio row; no variables, its methods only handle the dirty bit.
 */
public class ItemAudioStyleBindingImpl extends ItemAudioStyleBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The layout ids tvAudioName, tvAudioDesc and ivAudioSelect differ from the field names
        // tvName, tvDesc and ivSelect; indexes 1 to 4 follow the constructor's view order.
        sViewsWithIds.put(R.id.tvAudioName, 1);
        sViewsWithIds.put(R.id.tvAudioDesc, 2);
        sViewsWithIds.put(R.id.ivItemMenu, 3);
        sViewsWithIds.put(R.id.ivAudioSelect, 4);
    }

    public ItemAudioStyleBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvName,
            TextView tvDesc, ImageView ivItemMenu, ImageView ivSelect) {
        super(bindingComponent, root, tvName, tvDesc, ivItemMenu, ivSelect);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * False means no observed change ever triggers a rebind.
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

    /**
     * Defaults to 0, so a new binding reports nothing pending until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;
}
