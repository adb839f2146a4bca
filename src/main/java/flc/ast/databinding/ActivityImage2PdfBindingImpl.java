/*
 * Holds six views of a layout, an image view, an event container, a recycler view and three text
 * views, supplied by the caller and handed on to the parent binding. A static map pairs each view
 * id with a slot. A dirty flag starting at 0 shows whether a rebind is pending; invalidateAll
 * raises it and executeBindings lowers it without updating views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityImage2PdfBindingImpl extends ActivityImage2PdfBinding {

    /**
     * Six ids take slots 1 to 6, each once; rvList is slot 3 and tvConfirm slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvNoData, 4);
        sViewsWithIds.put(R.id.ivSetting, 2);
        sViewsWithIds.put(R.id.tvCancel, 5);
        sViewsWithIds.put(R.id.tvConfirm, 6);
    }

    /**
     * The three text views share a type, so their order fixes which parent field each one fills.
     */
    public ActivityImage2PdfBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            StkEvent5Container eventContainer, StkRecycleView recycleView, TextView textView1, TextView textView2,
            TextView textView3) {
        super(bindingComponent, root, imageView, eventContainer, recycleView, textView1, textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Raised to 1 under the lock, then a rebind is requested after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True only while a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id gets true back and no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so this never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
