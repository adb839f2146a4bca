/*
 * Connects an inflated view tree to typed fields and hands all binding work to one nested binding,
 * titleBar. The static tables tell mapBindings which of six slots each tagged view, id-mapped view
 * or the included item_top_part layout fills. The private constructor then casts those slots into
 * the parent class's fields. mDirtyFlags is guarded by this object's lock: invalidateAll and
 * onChangeItemTopPart set bits, hasPendingBindings reads them, and executeBindings clears them
 * before running the nested binding's pending work.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCompressRecordBindingImpl extends ActivityCompressRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. Slots 0 and 1 are the two linear layouts cast in the constructor,
        // slot 2 holds the included binding, and slots 3 to 5 hold the id-mapped views. The count
        // must match the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 1 hosts item_top_part, and that layout's binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        // Maps view ids to slots 3, 4 and 5. The casts in the private constructor depend on these
        // exact numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlCompressRecordContainer, 3);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlNotData, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rvCompressRecord, 5);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    /**
     * mapBindings walks root once and returns the filled slot array, which the private constructor
     * unpacks.
     */
    public ActivityCompressRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCompressRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single local field, id 0, which onFieldChange treats as the nested
        // binding. Each cast must match its slot in sViewsWithIds, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Clears the tag that the slot mapping used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point. This call
        // replaces that with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. The nested binding is
                // invalidated on its own just below, so its changes are still covered.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        // Asks the base class to schedule executeBindings, or to hand the request to a containing
        // binding if there is one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The nested binding is asked afterwards, outside the
        // lock, so true can come from either level.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing: any id and any value, null included, is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The nested binding receives the same owner, so both observe data with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested binding, is handled here. Any other id returns false and
        // does not lead to a rebind.
        switch (localFieldId) {
            case 0 :
                flc.ast.databinding.ItemTopPartBinding itemTopPartBinding = (flc.ast.databinding.ItemTopPartBinding) object;
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    /**
     * Example: flags are 0x2 after invalidateAll; a change with fieldId 0 ORs in 0x1, giving 0x3,
     * and returning true lets the caller request a rebind. Any other fieldId leaves the flags as
     * they are and returns false.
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
        // Flags are zeroed under the lock before the work runs. A change that arrives during the
        // nested run sets fresh bits and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions of this layout are evaluated here; the only work is running the nested
        // binding's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
