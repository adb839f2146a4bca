/*
 * Maps an inflated view tree onto the typed fields of ActivityDecompressRecordBinding and
 * delegates every binding step to the included itemTopPart. The static tables give mapBindings six
 * slots, and the private constructor casts each slot into the field the parent expects. One
 * lock-guarded bit set, mDirtyFlags, records pending work. invalidateAll and onChangeItemTopPart
 * raise bits, hasPendingBindings tests them, and executeBindings clears them before the nested
 * binding runs its own pending work.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDecompressRecordBindingImpl extends ActivityDecompressRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the count given to mapBindings. Slots 0 and 1 become the two linear
        // layouts, slot 2 the included binding, and slots 3 to 5 the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits inside the view in slot 1, and its binding object fills slot 2, which
        // the constructor reads as itemTopPart.
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        // Each id's slot decides its cast: slot 3 becomes decompressContainer, slot 4
        // notDataLayout, and slot 5 recordList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlDecompressRecordContainer, 3);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlNotData, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rvDecompressRecord, 5);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    /**
     * Runs mapBindings over root to produce the slot array, then unpacks it through the private
     * constructor.
     */
    public ActivityDecompressRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDecompressRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved; id 0 is the included binding that onFieldChange reacts to.
        // Changing a slot number in sViewsWithIds without changing its cast here makes the cast
        // fail.
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Drops the tag that was needed only to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to root so it can be found from the view.
        setRootTag(root);
        // Must stay last, after every field is assigned. It overwrites the all-ones initial flags
        // with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so any earlier bits are discarded. itemTopPart is
                // invalidated right after, so nothing it owes is lost.
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        // Hands off to the base class, which schedules executeBindings or forwards the request to
        // a containing binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this object's flags. The child is queried after the lock is
        // released, so either level can report pending work.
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
        // Ignores both arguments and always reports the variable as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down keeps the included binding's observation tied to the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered field. Other ids fall through to false, so no
        // rebind is requested for them.
        switch (localFieldId) {
            case 0 :
                flc.ast.databinding.ItemTopPartBinding itemTopPartBinding = (flc.ast.databinding.ItemTopPartBinding) object;
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts. For example, flags of 0 become 0x1 and true is returned, which
     * prompts a rebind. Any other fieldId returns false and leaves the flags unchanged.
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
        // Clearing before the child runs means a change raised during the run leaves a fresh bit
        // instead of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout binds no expressions itself, so running itemTopPart's pending bindings is
        // all that happens here.
        executeBindingsOn(itemTopPart);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTopPart
        flag 1 (0x2L): null
    flag mapping end*/
}
