/*
 * Builds the add-text binding from its layout. The static tables name nine slots: 0 the root, 1
 * the layout that includes the top bar, 2 the top bar binding, and 3 to 8 the views with ids.
 * mapBindings fills those slots for the private constructor, which hands them to the base class
 * and schedules the first pass. Dirty flags in mDirtyFlags decide when executeBindings runs, and
 * the only work it does is executing the nested top bar binding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import csxm.jyszj.sjfsvff.R;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAddTextBindingImpl extends ActivityAddTextBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count 9 must match the count passed to mapBindings below, or slots would be missing.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view at slot 1 includes item_top_part, whose binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {R.layout.item_top_part});
        // Each id maps to the slot index that the private constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.AddTextcontainer, 3);
        sViewsWithIds.put(R.id.flEditPicture, 4);
        sViewsWithIds.put(R.id.ivTextImage, 5);
        sViewsWithIds.put(R.id.txtStickerView, 6);
        sViewsWithIds.put(R.id.etAddText, 7);
        sViewsWithIds.put(R.id.rvText, 8);
    }
    // views
    @NonNull
    public final StkLinearLayout mboundView0;
    @NonNull
    public final StkLinearLayout mboundView1;

    public ActivityAddTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, itemTopPart, with field id 0. Each cast takes the slot index of
        // its view, not the argument's position.
        super(bindingComponent, root, 1
            , (StkRelativeLayout) bindings[3]
            , (StkEditText) bindings[7]
            , (StkFrameLayout) bindings[4]
            , (ItemTopPartBinding) bindings[2]
            , (ImageViewTouch) bindings[5]
            , (StkRecycleView) bindings[8]
            , (TextStickerView) bindings[6]
            );
        // Tags mark views for mapping; once mapped they are cleared to null.
        this.mboundView0 = (StkLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first binding pass, replacing the all-ones starting flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. The nested binding has its own flags, so it is
                // invalidated by its own call.
                mDirtyFlags = 0x2L;
        }
        itemTopPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are checked under the lock; the nested binding is checked after, and either
        // having pending work gives true.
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
        // The layout declares no variables, yet every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the nested binding observe lifecycle-aware data too.
        super.setLifecycleOwner(lifecycleOwner);
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is itemTopPart; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTopPart(fieldId);
        }
        return false;
    }
    public final boolean onChangeTopPart(int fieldId) {
        // A whole-object change of itemTopPart, field id 0, is the only change that sets 0x1.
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
            // Clearing happens under the same lock that the flag setters use, so no flag update is
            // lost mid-write.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemTopPart);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemTopPart
        flag 1 (0x2L): null
    flag mapping end*/
}
