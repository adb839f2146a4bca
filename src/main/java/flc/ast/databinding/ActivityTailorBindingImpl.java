/*
 * Binds the crop screen layout: a tagged root and inner layout, three views found by id, and one
 * included top-part layout. The constructor maps the tree into six slots, passes them to the base
 * class and schedules a full rebind. Changes in topPart arrive as local field 0 and set bit 0x1.
 * executeBindings clears the flags and flushes topPart.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTailorBindingImpl extends ActivityTailorBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 and 1 for the tagged root and inner layout, 2 for the binding of the
        // include inside slot 1, and 3 to 5 for the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        // For example, cropImgView is stored in bindings[5] and becomes the crop panel passed
        // first to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlTailorContainer, 3);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivTailorImage, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.cropImgView, 5);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityTailorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTailorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for topPart, which the base constructor
        // registers with setContainedBinding.
        super(bindingComponent, root, 1
            , (com.valtaza.imgedit.view.CropImageView) bindings[5]
            , (ItemTopPartBinding) bindings[2]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Tags are cleared so these views are no longer marked as binding targets.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first rebind finds all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag. It overwrites the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // A full invalidate also reaches the included binding.
        topPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in topPart makes this binding report pending as well.
        if (topPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // topPart gets the same lifecycle owner as this binding.
        topPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is topPart. Any other local field id is ignored with false.
        switch (localFieldId) {
            case 0 :
                ItemTopPartBinding binding = (ItemTopPartBinding) object;
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true. Other property ids return false.
     */
    public final boolean onChangeItemTopPart(int fieldId) {
        // field id 0 stands for all properties of the included binding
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
            // Cleared before flushing topPart, so a change raised during that flush keeps its bit.
            mDirtyFlags = 0;
        }
        // The only binding work here is running topPart's pending bindings.
        executeBindingsOn(topPart);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topPart
        flag 1 (0x2L): null
    flag mapping end*/
}
