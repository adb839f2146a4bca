package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import csxm.jyszj.sjfsvff.R;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Slot layout: 0 is the root, 1 is the container holding the include, 2 is the top bar binding,
 * and 3 to 8 are the id'd views.
 */
public class ActivityAddBackgroundBindingImpl extends ActivityAddBackgroundBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the number of binding slots, 0 through 8. mapBindings is given the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // item_top_part is included inside view 1 and fills slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"item_top_part"},
            new int[] {2},
            new int[] {R.layout.item_top_part});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlBackgroundContainer, 3);
        sViewsWithIds.put(R.id.flFrame, 4);
        sViewsWithIds.put(R.id.ivFrameImage, 5);
        sViewsWithIds.put(R.id.llBackgroundSize, 6);
        sViewsWithIds.put(R.id.sbSize, 7);
        sViewsWithIds.put(R.id.rvAddBackground, 8);
    }
    // views
    @NonNull
    public final StkLinearLayout mboundView0;
    @NonNull
    public final StkLinearLayout mboundView1;

    public ActivityAddBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; itemTopPart is the only observed field, with id 0. The
        // argument order differs from the slot order, so each cast must match its slot index.
        super(bindingComponent, root, 1
            , (StkFrameLayout) bindings[4]
            , (ItemTopPartBinding) bindings[2]
            , (ImageView) bindings[5]
            , (StkLinearLayout) bindings[6]
            , (StkRelativeLayout) bindings[3]
            , (StkRecycleView) bindings[8]
            , (SeekBar) bindings[7]
            );
        this.mboundView0 = (StkLinearLayout) bindings[0];
        // Data binding uses layout tags only while mapping views, and they are cleared afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (StkLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 requests a full rebind. itemTopPart keeps its own flags, so it is
                // invalidated separately.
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
        // The layout declares no variables. Every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTopPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopPart(fieldId);
        }
        return false;
    }
    public final boolean onChangeTopPart(int fieldId) {
        // Only field id 0 of itemTopPart sets flag 0x1; other field ids are ignored.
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
            // Flags are cleared before itemTopPart is rebound, so a change arriving during that
            // rebind marks a new pass.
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
