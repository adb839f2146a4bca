/*
 * Carries ten views of a layout built from an image view, a linear layout, two relative layouts, a
 * recycler view and five text views, passing them unchanged to the parent binding. The views are
 * supplied by the caller rather than found in a tree, and the static map is filled with their ids.
 * The dirty flag starts at 0, so nothing is pending until invalidateAll sets it. executeBindings
 * then clears the flag and does not update any view.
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

public class ActivityCompressBindingImpl extends ActivityCompressBinding {

    /**
     * Ten view ids take slots 1 to 10, with no slot repeated; rlTitle, for example, is slot 4 and
     * tvSelectAll is slot 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlTitle, 4);
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvEdit, 8);
        sViewsWithIds.put(R.id.rlEdit, 3);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.tvSelectAll, 10);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvNoData, 9);
        sViewsWithIds.put(R.id.llBottom, 2);
        sViewsWithIds.put(R.id.tvDelete, 7);
    }

    /**
     * The constructor only forwards its arguments in the order received; passing two views of the
     * same type in swapped order compiles and gives the parent the wrong view.
     */
    public ActivityCompressBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            LinearLayout linearLayout, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2,
            StkRecycleView recycleView, TextView textView1, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5) {
        super(bindingComponent, root, imageView, linearLayout, relativeLayout1, relativeLayout2, recycleView, textView1,
                textView2, textView3, textView4, textView5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Writing 1 marks a full rebind pending, and requestRebind is called only after
                // the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is answered with true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false keeps a field change from scheduling a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
