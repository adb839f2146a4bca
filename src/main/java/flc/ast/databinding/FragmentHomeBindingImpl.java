/*
 * Gives the home page binding its bookkeeping: a static table mapping eight view ids to indexes,
 * and a single dirty bit. invalidateAll sets the bit, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding with eight tagged views and no variables; its methods only handle the dirty bit.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Indexes run from 1 to 8 in the order the constructor takes the views, from etSearch to
     * tvCompress.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.tvQuery, 2);
        sViewsWithIds.put(R.id.tvAudio, 3);
        sViewsWithIds.put(R.id.tvVideo, 4);
        sViewsWithIds.put(R.id.tvDoc, 5);
        sViewsWithIds.put(R.id.tvPicture, 6);
        sViewsWithIds.put(R.id.tvQQFolder, 7);
        sViewsWithIds.put(R.id.tvCompress, 8);
    }

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, EditText etSearch,
            TextView tvQuery, TextView tvAudio, TextView tvVideo, TextView tvDoc, TextView tvPicture,
            TextView tvQQFolder, TextView tvCompress) {
        super(bindingComponent, root, etSearch, tvQuery, tvAudio, tvVideo, tvDoc, tvPicture, tvQQFolder,
                tvCompress);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is assigned rather than ORed, because 1 is the only flag bit; requestRebind
            // below runs after the lock is released.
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

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the bit so hasPendingBindings returns false; for example, after invalidateAll sets it
     * to 1, this resets it to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at 0, so nothing is pending until invalidateAll runs.
     */
    public long mDirtyFlags;
}
