/*
 * Holds five views of an activity layout, namely an image view, an event container, a recycler
 * view, a custom text view and a plain text view, and hands them straight to the parent binding.
 * The views arrive ready-made through the constructor, so no view tree is walked here. A dirty
 * flag records whether a rebind is pending; invalidateAll sets it and executeBindings clears it
 * without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityChoosePicBindingImpl extends ActivityChoosePicBinding {

    /**
     * Maps five view ids to slots 1 to 5, each slot used once; for example ivSetting sits in slot
     * 2 and tvConfirm in slot 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvConfirm, 4);
        sViewsWithIds.put(R.id.rvList, 3);
        sViewsWithIds.put(R.id.tvNoData, 5);
        sViewsWithIds.put(R.id.ivSetting, 2);
    }

    /**
     * No rebind is requested here, and mDirtyFlags starts at 0, so hasPendingBindings is false
     * until invalidateAll is first called.
     */
    public ActivityChoosePicBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            StkEvent5Container eventContainer, StkRecycleView recycleView, StkTextView stkTextView, TextView textView) {
        super(bindingComponent, root, imageView, eventContainer, recycleView, stkTextView, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set under the lock before requestRebind, so a pending check made after the
                // request already sees the work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that guards the writes, so the 64-bit value is never seen
            // half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while keeping nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can dirty this binding.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
