/*
 * Holds seven views of a layout, two image views, two event containers of different kinds, a
 * custom text view and two text views, and passes them as given to the parent binding. The id map
 * below is static data filled once when the class loads. The dirty flag starts at 0; invalidateAll
 * sets it to 1 and requests a rebind, and executeBindings resets it without writing to any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

import flc.ast.R;

public class ActivityDecompressSetBindingImpl extends ActivityDecompressSetBinding {

    /**
     * Seven ids fill slots 1 to 7, one each; ivIsDelete takes slot 2, just after ivBack in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivCopyRight, 3);
        sViewsWithIds.put(R.id.tvFileName, 6);
        sViewsWithIds.put(R.id.tvFilePath, 7);
        sViewsWithIds.put(R.id.ivIsDelete, 2);
        sViewsWithIds.put(R.id.ivSetting, 4);
        sViewsWithIds.put(R.id.tvCompress, 5);
    }

    /**
     * Two ImageView and two TextView parameters come in pairs of the same type, so only their
     * order tells them apart when they reach the parent.
     */
    public ActivityDecompressSetBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView1,
            ImageView imageView2, StkEvent1Container event1Container, StkEvent5Container event5Container,
            StkTextView stkTextView, TextView textView1, TextView textView2) {
        super(bindingComponent, root, imageView1, imageView2, event1Container, event5Container, stkTextView, textView1,
                textView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Set to 1 under the instance lock so the read in hasPendingBindings sees a whole
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Zero means the last executeBindings already ran and nothing new was invalidated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is fixed at true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never lead to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing is the only effect of a rebind here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
