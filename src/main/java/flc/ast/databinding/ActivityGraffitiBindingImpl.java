/*
 * Connects an eleven-slot inflated tree to ActivityGraffitiBinding's nine view fields and
 * delegates all binding work to the included itemTopPart. The static tables assign each view a
 * slot. The private constructor reads those slots in the parent's parameter order, which differs
 * from slot order. mDirtyFlags, guarded by this object's lock, tracks pending work: invalidateAll
 * and onChangeItemTopPart set bits, hasPendingBindings reads them, and executeBindings clears them
 * before the child runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityGraffitiBindingImpl extends ActivityGraffitiBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 and 1 are the two linear layouts, 2 is the included binding, and 3 to 10
        // are the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 1, and its binding fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        // Slot numbers fix the casts: 3 graffitiContainer, 4 containerLayout, 5 graffitiImage, 6
        // mosaicPaintView, 7 backgroundSizeLayout, 8 sizeSeekBar, 9 clearButton, 10 graffitiList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlGraffitiContainer, 3);
        // This id comes from a library resource class instead of the app's own R.
        sViewsWithIds.put(stark.common.api.R.id.container, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivGraffitiImage, 5);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.mosaicPaintView, 6);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.llBackgroundSize, 7);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.sbSize, 8);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivClear, 9);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rvGraffiti, 10);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityGraffitiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all eleven slots in one pass over root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGraffitiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, so slots are read as 4, 2, 9, 5, 7, 6, 3, 10, 8.
        // Editing sViewsWithIds without updating the matching cast here throws ClassCastException
        // at construction.
        super(bindingComponent, root, 1
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[5]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
            , (com.valtaza.imgedit.view.MosaicPaintView) bindings[6]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[10]
            , (android.widget.SeekBar) bindings[8]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Removes the tag needed only to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Comes last so every field exists. It replaces the all-ones initial flags with 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment discards any pending 0x1. itemTopPart is invalidated next, so
                // its work is still queued.
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        // The base class schedules executeBindings, or forwards the request to a containing
        // binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this object's flags are read under the lock; the child is checked afterwards.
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
        // Nothing is stored; the call returns true for any id or value, null included.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding is kept on the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included binding, is the only one observed. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                flc.ast.databinding.ItemTopPartBinding itemTopPartBinding = (flc.ast.databinding.ItemTopPartBinding) object;
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    /**
     * Example: flags of 0 become 0x1 when fieldId is 0, and true prompts a rebind. Other fieldIds
     * leave the flags and return false.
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
        synchronized(this) {
            // Zeroing before the child runs lets a change raised during that run remain as a new
            // bit.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so only itemTopPart's pending bindings
        // execute.
        executeBindingsOn(itemTopPart);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTopPart
        flag 1 (0x2L): null
    flag mapping end*/
}
