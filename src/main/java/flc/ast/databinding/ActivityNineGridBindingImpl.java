/*
 * Binds the nine-grid screen layout to its typed fields. mapBindings fills a slot array from the
 * view tree using the two static tables, and the private constructor hands those slots to the base
 * class. The other methods track pending rebinds in mDirtyFlags, always under this object's lock.
 * The layout has no expressions, so a pass only clears the flags and runs the included top-part
 * binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNineGridBindingImpl extends ActivityNineGridBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the tagged view holding the include, 2 the included
        // binding, and 3 to 6 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlNineContainer, 3);
        // This id comes from a library's resources, not the app's. Its view fills slot 4,
        // rootContainer.
        sViewsWithIds.put(stark.common.api.R.id.container, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivNineImage, 5);
        // Slot 6 is cast to CropImageView and stored in graffitiContainer, while slot 5
        // (ivNineImage) goes to graffitiImage.
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.cropImgView, 6);
    }
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityNineGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityNineGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one, id 0, is the included
        // binding.
        super(bindingComponent, root, 1
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (com.valtaza.imgedit.view.CropImageView) bindings[6]
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 a change inside the include; either bit
                // makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Nothing is stored: any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemTopPart.setLifecycleOwner(lifecycleOwner);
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
        // Field id 0 means all properties changed. Example: flags 0 and fieldId 0 give flags 0x1
        // and a return of true, while fieldId 3 returns false and leaves the flags unchanged.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemTopPart);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
