/*
 * Wraps six views of a layout, an image view, two event containers of different kinds, a custom
 * text view and two text views, and forwards them to the parent binding. The views are handed in
 * by the caller, so the id map filled below is kept only as static data. The dirty flag is raised
 * by invalidateAll and lowered by executeBindings, which writes no view data.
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

public class ActivityCompressSetBindingImpl extends ActivityCompressSetBinding {

    /**
     * Six ids occupy slots 1 to 6, one each; ivCopyRight is slot 2 and tvFilePath is slot 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivCopyRight, 2);
        sViewsWithIds.put(R.id.tvFileName, 5);
        sViewsWithIds.put(R.id.tvFilePath, 6);
        sViewsWithIds.put(R.id.ivSetting, 3);
        sViewsWithIds.put(R.id.tvCompress, 4);
    }

    /**
     * The two text view parameters share a type, so their order alone decides which one the parent
     * receives first.
     */
    public ActivityCompressSetBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            StkEvent1Container event1Container, StkEvent5Container event5Container, StkTextView stkTextView,
            TextView textView1, TextView textView2) {
        super(bindingComponent, root, imageView, event1Container, event5Container, stkTextView, textView1, textView2);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag is written inside the lock and the rebind is requested outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Answers true from the first invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable and stores none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag changes; the views keep whatever they already show.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
