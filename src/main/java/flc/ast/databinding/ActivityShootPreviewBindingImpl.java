/*
 * Pairs the shoot-preview layout's views with a binding that has no variables and no observed
 * fields. Its only state is mDirtyFlags. invalidateAll sets the flag to 1 and requests a rebind,
 * and executeBindings clears it to 0 without touching any view. hasPendingBindings reports whether
 * the flag is nonzero, so the pending state lasts from one invalidateAll until the next
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;
import flc.ast.view.CorpToView;

import stark.common.basic.view.StkTextView;

public class ActivityShootPreviewBindingImpl extends ActivityShootPreviewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        sViewsWithIds.put(R.id.rec_back, 2);
        sViewsWithIds.put(R.id.corp_to_view, 1);
        sViewsWithIds.put(R.id.rotate_left, 3);
        sViewsWithIds.put(R.id.rotate_right, 4);
        sViewsWithIds.put(R.id.crop_confirm, 5);
    }

    /**
     * Every method below reads or writes this under this object's monitor. 0 means nothing is
     * pending, and 1 is the only other value written here.
     */
    public long mDirtyFlags;

    public ActivityShootPreviewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            CorpToView ctvAll,
            ImageView ivPreview,
            TextView rightHeadBtn,
            StkTextView tvSave,
            TextView tvTitle
    ) {
        super(bindingComponent, root, ctvAll, ivPreview, rightHeadBtn, tvSave, tvTitle);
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Stores nothing and returns true for every variableId, known or not.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
