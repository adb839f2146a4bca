/*
 * Binds an inflated tree of four slots onto ActivityDetailPicBinding's fields and lets the
 * included itemTopPart do all actual binding. Unlike a layout whose include sits in a nested
 * container, here the include hangs directly off the root in slot 0. The lock-guarded mDirtyFlags
 * records pending work: invalidateAll and onChangeItemTopPart set bits, hasPendingBindings reads
 * them, and executeBindings clears them before running the child.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDetailPicBindingImpl extends ActivityDetailPicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root linear layout, 1 the included binding, and 2 and 3 the
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 means the include is a direct child of the root view, and its binding is stored
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_top_part"},
            new int[] {1},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        // rlPreVideoContainer goes to slot 2 and ivPrePhoto to slot 3. The constructor reads them
        // in the opposite order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlPreVideoContainer, 2);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivPrePhoto, 3);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public ActivityDetailPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-slot array, which the private constructor then distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDetailPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is itemTopPart, photoView, preVideoContainer, so slots are
        // read as 1, 3, 2. Each cast must follow sViewsWithIds, not the argument position.
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartBinding) bindings[1]
            , (com.lxj.xpopup.photoview.PhotoView) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Removes the tag that served only to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x2 and schedules the first rebind, once
        // all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns, dropping any 0x1 bit. itemTopPart is invalidated separately on the next
                // line.
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The child is checked after the lock is released, so pending work at either level returns
        // true.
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
        // Nothing is stored; every call returns true whatever the id or value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding receives the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the included binding, is observed. Other ids return false.
        switch (localFieldId) {
            case 0 :
                flc.ast.databinding.ItemTopPartBinding itemTopPartBinding = (flc.ast.databinding.ItemTopPartBinding) object;
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    /**
     * Example: flags of 0 become 0x1 on a fieldId 0 change, and true tells the caller to request a
     * rebind. Other fieldIds change nothing.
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
            // Zeroed under the lock first, so changes made while the child runs are kept as new
            // bits.
            mDirtyFlags = 0;
        }
        // The only binding work is executing itemTopPart's pending bindings.
        executeBindingsOn(itemTopPart);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTopPart
        flag 1 (0x2L): null
    flag mapping end*/
}
