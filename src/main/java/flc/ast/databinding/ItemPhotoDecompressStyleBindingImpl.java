/*
 * Binds the photo-decompress list item layout to typed view fields. The static table maps four
 * child view ids to slots in the array that mapBindings fills, and the private constructor casts
 * those slots into the parent's fields while keeping slot 0, the root, as mboundView0. No
 * variables or observable fields are bound, so the dirty-flag cycle only records that a rebind was
 * asked for, and executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import csxm.jyszj.sjfsvff.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ItemPhotoDecompressStyleBindingImpl extends ItemPhotoDecompressStyleBinding {

    /**
     * Slot numbers 1 to 4 here must match the indexes the private constructor reads; slot 0 is
     * left for the root layout.
     */
    public static final @Nullable SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvDocumentName, 2);
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.ivDecompressEdit, 4);
    }

    public final @NonNull StkRelativeLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true before the first pass;
     * invalidateAll then narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemPhotoDecompressStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the root slot 0 plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemPhotoDecompressStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 4, the edit icon,
        // goes first, then slots 1, 2 and 3. The local field count is 0 because nothing observable
        // is tracked.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (stark.common.basic.view.RoundImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (StkRelativeLayout) bindings[0];
        // Drops the tag left on the root view before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because there is no variable whose value could be pushed into
            // the views.
            mDirtyFlags = 0;
        }
    }
}
