/*
 * Binds eight views of a layout, an image view, four relative layouts and two event containers, by
 * passing the caller's views on to the parent binding. The id map below gives each view a slot and
 * is filled once at class load. Rebinds are tracked by one long flag, which invalidateAll sets to
 * 1 and executeBindings clears, and no view is changed by either.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;

import flc.ast.R;

public class ActivityMineBindingImpl extends ActivityMineBinding {

    /**
     * Seven ids fill slots 1 to 7, each once; the two event containers sit in slots 3 and 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivCopyRight, 2);
        sViewsWithIds.put(R.id.mineEvent1Container1, 3);
        sViewsWithIds.put(R.id.mineEvent1Container2, 4);
        sViewsWithIds.put(R.id.ivSuggestion, 5);
        sViewsWithIds.put(R.id.ivAbout, 6);
        sViewsWithIds.put(R.id.ivSetting, 7);
    }

    /**
     * Four RelativeLayout and two StkEvent1Container parameters share types, so order alone pairs
     * them with the parent's fields.
     */
    public ActivityMineBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            RelativeLayout relativeLayout1, StkEvent1Container eventContainer1, StkEvent1Container eventContainer2,
            RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4) {
        super(bindingComponent, root, imageView, relativeLayout1, eventContainer1, eventContainer2, relativeLayout2,
                relativeLayout3, relativeLayout4);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a rebind pending under the lock before requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the pending mark and does nothing else.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
