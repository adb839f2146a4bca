/*
 * Connects a seven-slot inflated tree to ActivityFilterBinding's fields and delegates all binding
 * work to the included itemTopPart. The static tables assign each view a slot. The private
 * constructor casts slots into the parent's parameters in the parent's own order, not in slot
 * order. mDirtyFlags, guarded by this object's lock, tracks pending work: invalidateAll and
 * onChangeItemTopPart set bits, hasPendingBindings reads them, and executeBindings clears them
 * before the child runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 and 1 are the two linear layouts, 2 is the included binding, and 3 to 6
        // are id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include lives inside the view in slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        // The slots assigned here decide the casts: slot 3 is filterContainer, slot 4
        // containerLayout, slot 5 stickerImage, and slot 6 filterList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlFilterContainer, 3);
        // This id comes from a library resource class instead of the app's own R.
        sViewsWithIds.put(stark.common.api.R.id.container, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivStickerImage, 5);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rvFilter, 6);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings produces the seven-slot array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, so slots are read as 4, 2, 5, 3, 6. A cast that
        // does not match its slot in sViewsWithIds throws ClassCastException.
        super(bindingComponent, root, 1
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Clears the tag used only to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first rebind, after
        // every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x1. itemTopPart is invalidated just after to cover
                // it.
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        // The base class schedules executeBindings, or forwards the request to a containing
        // binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, and the child afterwards without it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTopPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored, and the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding is given the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled. Other ids return false and request
        // no rebind.
        switch (localFieldId) {
            case 0 :
                flc.ast.databinding.ItemTopPartBinding itemTopPartBinding = (flc.ast.databinding.ItemTopPartBinding) object;
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    /**
     * Example: with flags 0x2, a fieldId 0 change ORs in 0x1 to make 0x3 and returns true, which
     * leads to a rebind. A nonzero fieldId returns false with the flags untouched.
     */
    public final boolean onChangeItemTopPart(int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing first means that a change raised while the child executes survives as a new
        // bit.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions of this layout are bound; executing itemTopPart's pending bindings is the
        // whole step.
        executeBindingsOn(itemTopPart);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTopPart
        flag 1 (0x2L): null
    flag mapping end*/
}
