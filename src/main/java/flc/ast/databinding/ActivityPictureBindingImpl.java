/*
 * Binds eleven views of a layout, an image view, a linear layout, two relative layouts, a recycler
 * view and six text views, by forwarding views the caller supplies to the parent binding. The
 * static id map assigns each of them a slot. A dirty flag starting at 0 records pending rebinds:
 * invalidateAll sets it and requests one, and executeBindings clears it without writing view
 * content.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityPictureBindingImpl extends ActivityPictureBinding {

    /**
     * Eleven ids fill slots 1 to 11, one each; llBottom is slot 2 and tvSelectAll slot 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlTitle, 4);
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvEdit, 9);
        sViewsWithIds.put(R.id.rlEdit, 3);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.tvSelectAll, 11);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvNoData, 10);
        sViewsWithIds.put(R.id.llBottom, 2);
        sViewsWithIds.put(R.id.tvCompress, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }

    /**
     * Six TextView and two RelativeLayout parameters repeat types, so order alone decides which
     * parent field gets which view; a swap still compiles.
     */
    public ActivityPictureBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            LinearLayout linearLayout, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
            StkRecycleView recycleView, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6) {
        super(bindingComponent, root, imageView, linearLayout, relativeLayout1, relativeLayout2, recycleView, textView1,
                textView2, textView3, textView4, textView5, textView6);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The write of 1 happens under the lock, before the rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so the long is never seen half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while keeping nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so this returns false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
