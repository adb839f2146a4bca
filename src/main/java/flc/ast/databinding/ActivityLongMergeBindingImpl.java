/*
 * Maps a six-slot inflated tree onto ActivityLongMergeBinding's fields and lets the included
 * itemTopPart do all binding work. mapBindings fills the slots from the static tables, and the
 * private constructor casts them into the parent's parameters, which come in a different order
 * than the slots. The lock-guarded mDirtyFlags records pending work: invalidateAll and
 * onChangeItemTopPart set bits, hasPendingBindings tests them, and executeBindings clears them
 * before the child runs.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLongMergeBindingImpl extends ActivityLongMergeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 and 1 are the linear layouts, 2 is the included binding, and 3 to 5 are the
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is nested in the view in slot 1, and its binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        // Slot 3 becomes longContainer, slot 4 scaleImageView, and slot 5 mosaicDirectionImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlLongContainer, 3);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.scaleImgView, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivLongImageMosaicDirection, 5);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityLongMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the six-slot array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLongMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is itemTopPart, mosaicDirectionImage, longContainer, scaleImageView,
        // so slots are read as 2, 5, 3, 4. A slot change in sViewsWithIds needs the matching cast
        // changed here.
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[4]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Clears the tag that only served to find this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first rebind, after all
        // fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. The next line invalidates
                // itemTopPart to make up for it.
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        // The base class schedules executeBindings, or forwards the request to a containing
        // binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only this object's flags. The child is asked after release, so either
        // level can return true.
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
        // Both arguments are ignored, and the call always reports success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding observes with the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Other ids return false.
        switch (localFieldId) {
            case 0 :
                flc.ast.databinding.ItemTopPartBinding itemTopPartBinding = (flc.ast.databinding.ItemTopPartBinding) object;
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    /**
     * Example: flags at 0x2 become 0x3 when fieldId is 0, and true leads the caller to request a
     * rebind. Other fieldIds return false and change nothing.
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
            // Cleared before the child runs, so a change raised meanwhile is recorded as a new bit
            // instead of being erased.
            mDirtyFlags = 0;
        }
        // No own expressions are bound; only itemTopPart's pending bindings are executed.
        executeBindingsOn(itemTopPart);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTopPart
        flag 1 (0x2L): null
    flag mapping end*/
}
