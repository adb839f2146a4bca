/*
 * Holds thirteen views of a layout, among them two recycler views, an event container, two
 * relative layouts and six text views, and passes them as given to the parent binding. The id map
 * below gives each view a slot and is filled once when the class loads. invalidateAll sets a
 * single dirty flag and asks for a rebind, and executeBindings clears the flag without updating
 * any view.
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

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityQqfolderBindingImpl extends ActivityQqfolderBinding {

    /**
     * Thirteen ids take slots 1 to 13, each once; rvKind is slot 6 and rvFile slot 7, the same
     * layout of slots as the other two-list binding.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlTitle, 5);
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvEdit, 11);
        sViewsWithIds.put(R.id.rlEdit, 4);
        sViewsWithIds.put(R.id.tvCancel, 8);
        sViewsWithIds.put(R.id.tvSelectAll, 13);
        sViewsWithIds.put(R.id.rvKind, 6);
        sViewsWithIds.put(R.id.rvFile, 7);
        sViewsWithIds.put(R.id.tvNoData, 12);
        sViewsWithIds.put(R.id.ivSetting, 3);
        sViewsWithIds.put(R.id.llBottom, 2);
        sViewsWithIds.put(R.id.tvCompress, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
    }

    /**
     * Both recycler views share StkRecycleView and all six text views share TextView, so only
     * argument order routes each one to its parent field.
     */
    public ActivityQqfolderBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            LinearLayout linearLayout, StkEvent5Container eventContainer, RelativeLayout relativeLayout1,
            RelativeLayout relativeLayout2, StkRecycleView recycleView1, StkRecycleView recycleView2,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5,
            TextView textView6) {
        super(bindingComponent, root, imageView, linearLayout, eventContainer, relativeLayout1, relativeLayout2,
                recycleView1, recycleView2, textView1, textView2, textView3, textView4, textView5, textView6);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flags a full rebind under the lock, then requests it outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Gives true for every id and drops the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes cannot mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flag; nothing else happens on a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
