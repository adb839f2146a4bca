/*
 * Binds the photo-album screen layout to its typed fields. The static tables tell mapBindings
 * where each view goes in a 13-slot array, and the private constructor casts the slots into the
 * base class's parameter order. The other methods keep mDirtyFlags in step with the included title
 * binding. The layout has no variables or expressions, so a binding pass changes no views here: it
 * clears the flags and runs the title binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPhoneAlbumBindingImpl extends ActivityPhoneAlbumBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 12: 0 is the root, 1 holds the include, 2 is the title binding, and 3 to 12
        // come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {csxm.jyszj.sjfsvff.R.layout.item_top_part});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot that the constructor casts. For example, slot 4 becomes
        // llNoData and slot 6 becomes llBottomEdit.
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlAlbumContainer, 3);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlNotData, 4);
        // Slot 5 is rvPhotoList and slot 12 is rvChooseList. Both are StkRecycleView,
        // so swapping them still compiles.
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rvPhoneAlbum, 5);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlOperation, 6);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivSelectAll, 7);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivDelete, 8);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.llChildRv, 9);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rl_text, 10);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.tv_selectNum, 11);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rvAlbumChild, 12);
    }
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView1;

    public ActivityPhoneAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before the private constructor runs, and every cast there reads from
        // it; a view missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (flc.ast.databinding.ItemTopPartBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[9]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[6]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[10]
            , (stark.common.basic.view.container.StkRecycleView) bindings[12]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on. Slots 0 and 1 must hold views, or this call
        // throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (stark.common.basic.view.container.StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value, including the all-ones initializer, with the
                // full-invalidation bit alone.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, and only after this binding's own flags read 0.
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
        // Passes the owner on so that the title binding observes with the same lifecycle as this
        // screen.
        this.includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                ItemTopPartBinding itemTopPartBinding = (ItemTopPartBinding) object;
                // The cast result is unused; only fieldId decides the outcome.
                return onChangeItemTopPart(fieldId);
        }
        return false;
    }
    public final boolean onChangeItemTopPart(int fieldId) {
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
            // Because the flags are cleared first, a change reported while the title binding runs
            // sets its bit again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
