package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding with three tagged views and no variables; its methods only handle the dirty bit.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flFragment, 1);
        sViewsWithIds.put(R.id.llBar, 2);
        sViewsWithIds.put(R.id.tvHome, 3);
    }

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout flFragment,
            LinearLayout llBar, TextView tvHome) {
        super(bindingComponent, root, flFragment, llBar, tvHome);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
