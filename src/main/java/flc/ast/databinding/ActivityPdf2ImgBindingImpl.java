/*
 * Holds five views of a layout, an image view, a recycler view and three text views, given by the
 * caller and forwarded to the parent binding. A static map pairs five ids with slots 1 to 5. The
 * dirty flag starts at 0, is set by invalidateAll and is reset by executeBindings, which leaves
 * the views unchanged.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityPdf2ImgBindingImpl extends ActivityPdf2ImgBinding {

    /**
     * Five ids, five distinct slots; ivBack is 1 and tvConfirm is 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvList, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
    }

    /**
     * The three text views are told apart only by their position in the argument list.
     */
    public ActivityPdf2ImgBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            StkRecycleView recycleView, TextView textView1, TextView textView2, TextView textView3) {
        super(bindingComponent, root, imageView, recycleView, textView1, textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set to 1 inside the lock, and the rebind is requested once the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable is accepted and discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change is tracked.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag, ending the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
