/*
 * Binds the photo-decompress screen layout. mapBindings uses the two static tables to fill eight
 * slots from the inflated tree, and the private constructor casts each slot into the base class's
 * fields. The remaining methods keep mDirtyFlags, shared under this object's lock, in step with
 * the included title binding. With no expressions in the layout, a binding pass just clears the
 * flags and runs the title binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPhotoDecompressBindingImpl extends ActivityPhotoDecompressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the view with the include, 2 the title binding, and 3 to 7
        // the views from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 feeds statusBar and slot 4 feeds llEmpty.
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlDecompressContainer, 3);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlNotData, 4);
        // tvNotData takes slot 5 but is the last constructor argument. tvDocChoose and
        // notDataText are both TextView, so a swap still compiles.
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.tvNotData, 5);
        // The list is slot 6, not 5, and is cast to StkRecycleView for rvPhotos.
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rvPhotoDecompress, 6);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.tvDocChoose, 7);
    }
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityPhotoDecompressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 sizes the slot array, so every slot index in the tables above must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoDecompressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Drops the binding tag that mapBindings matched. The layout must provide slots 0 and 1,
        // or this call throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-invalidation bit; it replaces any pending bit rather than
                // adding to it.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock, because every write to mDirtyFlags is also made under it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the title binding observes with it as well.
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ItemTopPartBinding itemTopPartBinding = (ItemTopPartBinding) object;
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    public final boolean onChangeItemTopPart(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with 0x2 pending, fieldId 0 leaves 0x3 and returns true, while
                    // fieldId 1 returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title binding's pending work as part of this pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
