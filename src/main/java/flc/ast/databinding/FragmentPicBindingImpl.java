/*
 * Binds a picture screen layout: a scroll view root found by tag and nine views found by id, with
 * no variables, includes or observed fields. The constructor maps the tree into ten slots and
 * passes them to the base class in that class's parameter order. The single dirty bit is set by
 * invalidateAll and cleared by executeBindings, which has nothing else to update.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPicBindingImpl extends FragmentPicBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 9 in table order. For example, ivAddBackground sits in slot 8, and
        // ivGraffiti sits in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlPicContainer, 1);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivLongMerge, 2);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivSticker, 3);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivAddText, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivFilter, 5);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivNineGrid, 6);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivTailor, 7);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivAddBackground, 8);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivGraffiti, 9);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkNestedScrollView mboundView0;

    public FragmentPicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root scroll view found by tag and 1 to 9 for the id-mapped
        // views. The null argument means there are no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentPicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order: 8, 4, 5,
        // 9, 2, 6, 3, 7, then 1. Adding a view means updating both the id table and this list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[1]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkNestedScrollView) bindings[0];
        // The root's marker tag is removed once the root is captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1, a request to rebind the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only while the flag is set, meaning a rebind has been requested and has not yet
        // run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind, since no view is bound to a value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
