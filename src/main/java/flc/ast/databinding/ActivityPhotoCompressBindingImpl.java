/*
 * Binds the photo-compress screen layout. mapBindings fills seven slots from the view tree using
 * the two static tables, and the private constructor casts them into the base class's fields. The
 * remaining methods track pending rebinds for this binding and its included title binding. The
 * layout declares no expressions, so each pass only clears mDirtyFlags and runs the title binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPhotoCompressBindingImpl extends ActivityPhotoCompressBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the view containing the include, 2 the title binding, and
        // 3 to 6 the views listed by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        sViewsWithIds = new android.util.SparseIntArray();
        // In the constructor below, slot 3 becomes statusBar and slot 4 becomes layoutEmpty.
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlCompressContainer, 3);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlNotData, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rvPhotoCompress, 5);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.tvInputAlbum, 6);
    }
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityPhotoCompressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoCompressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root as owned by this binding before the first invalidation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction this value is 0x2, so hasPendingBindings returns true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them, and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; for any other id the method returns false.
                ItemTopPartBinding itemTopPartBinding = (ItemTopPartBinding) object;
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    public final boolean onChangeItemTopPart(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 on top of whatever is already pending; from 0x2 this gives 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits are dropped at once. No view of this layout needs an update, so the title
            // binding's own pass is all that follows.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
