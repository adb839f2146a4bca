/*
 * Binds a document screen layout that has no variables and no includes. mapBindings finds the
 * tagged root plus five views by id, and the constructor passes the views to the base class. With
 * a local field count of 0 nothing is observed, so the single dirty bit only records that an
 * invalidate is pending, and executeBindings just clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDocBindingImpl extends FragmentDocBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot. ivSavePhoto goes to bindings[4] and ivPhoneAlbum to bindings[5],
        // which is why the constructor passes slot 5 before slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.rlDocContainer, 1);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivCompressRecord, 2);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivDecompressRecord, 3);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivSavePhoto, 4);
        sViewsWithIds.put(csxm.jyszj.sjfsvff.R.id.ivPhoneAlbum, 5);
    }
    // views
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout mboundView0;

    public FragmentDocBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the tagged root and slots 1 to 5 hold the id-mapped views. The null
        // argument means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentDocBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[1]
            );
        this.mboundView0 = (stark.common.basic.view.container.StkLinearLayout) bindings[0];
        // Clears the root's marker tag now that it has been found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and it means the whole layout needs a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notice is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
