/*
 * Maps the settings screen's two views to slots for DataBinderMapperImpl and tracks one dirty
 * flag; there are no variables or observed fields to bind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 places ivBack at constructor argument index 2 and slot 2 places the switch at
        // index 3, after the component and root.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.swPersonalRecommend, 2);
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            Switch swPersonalRecommend) {
        super(bindingComponent, root, ivBack, swPersonalRecommend);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind makes hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
