/*
 * Binds nine views of a layout, an edit text, an image view, a linear layout, two event containers
 * of different kinds, a recycler view and three text views, by forwarding the caller's views to
 * the parent binding. The static map pairs each view id with a slot. The dirty flag starts at 0
 * and only tracks whether a rebind is pending, set by invalidateAll and cleared by
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityQueryFileBindingImpl extends ActivityQueryFileBinding {

    /**
     * Nine ids use slots 1 to 9, each once; etContent takes slot 1 ahead of ivBack in slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.ivCopyRight, 4);
        sViewsWithIds.put(R.id.etContent, 1);
        sViewsWithIds.put(R.id.rvList, 6);
        sViewsWithIds.put(R.id.tvNoData, 9);
        sViewsWithIds.put(R.id.ivSetting, 5);
        sViewsWithIds.put(R.id.llBottom, 3);
        sViewsWithIds.put(R.id.tvCompress, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }

    /**
     * The three TextView parameters share a type, so the order they are passed in sets which
     * parent field each one fills.
     */
    public ActivityQueryFileBindingImpl(DataBindingComponent bindingComponent, View root, EditText editText,
            ImageView imageView, LinearLayout linearLayout, StkEvent1Container event1Container,
            StkEvent5Container event5Container, StkRecycleView recycleView, TextView textView1, TextView textView2,
            TextView textView3) {
        super(bindingComponent, root, editText, imageView, linearLayout, event1Container, event5Container, recycleView,
                textView1, textView2, textView3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set to 1 under the lock so hasPendingBindings never reads a torn value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True once invalidateAll has run and until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is no dirtying here.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resets the flag and leaves the views as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
