package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the audio screen with no variables; it only holds view references and tracks whether
 * a rebind is pending.
 */
public class ActivityAudioBindingImpl extends ActivityAudioBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is the root, so ids
        // take slots 1 to 12.
        sViewsWithIds.put(2131297621, 1);
        sViewsWithIds.put(2131296710, 2);
        sViewsWithIds.put(2131297856, 3);
        sViewsWithIds.put(2131297616, 4);
        sViewsWithIds.put(2131297841, 5);
        sViewsWithIds.put(2131297879, 6);
        sViewsWithIds.put(2131297635, 7);
        sViewsWithIds.put(2131297870, 8);
        sViewsWithIds.put(2131297614, 9);
        sViewsWithIds.put(2131297611, 10);
        sViewsWithIds.put(2131297842, 11);
        sViewsWithIds.put(2131297850, 12);
    }

    public ActivityAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 13: the root plus the 12 ids above. Adding an id means raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameter order, not the slot
        // numbers.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root tag must be set before invalidateAll so that a rebind can find this binding
        // from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the instance lock because hasPendingBindings and
        // executeBindings read and clear it from other calls.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // With no expressions to evaluate, a rebind only clears the dirty state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
