/*
 * Binds the shoot-result layout and gives seven layout ids a fixed index in sViewsWithIds. The
 * constructor passes its views to ActivityShootResultBinding unchanged. No variable or observed
 * field feeds the views, so the binding's whole state is one dirty flag. invalidateAll raises the
 * flag and asks for a rebind, executeBindings lowers it and writes nothing, and hasPendingBindings
 * reads it under the same lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;

import flc.ast.R;

public class ActivityShootResultBindingImpl extends ActivityShootResultBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        // The table is filled once, when the class is initialized. SparseIntArray.get returns 0
        // for an id that was not put here.
        sViewsWithIds.put(R.id.rec_back, 4);
        sViewsWithIds.put(R.id.ivCopyRight, 3);
        sViewsWithIds.put(R.id.result_image, 2);
        sViewsWithIds.put(R.id.result_text, 1);
        sViewsWithIds.put(R.id.copy_text, 5);
        sViewsWithIds.put(R.id.translate, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
    }

    public long mDirtyFlags;

    public ActivityShootResultBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            StkEditText etVideoName,
            ImageViewTouch ivBg,
            StkEvent1Container ivPlay,
            ImageView ivPreview,
            TextView rightHeadBtn,
            TextView tvSave,
            TextView tvTitle
    ) {
        super(bindingComponent, root, etVideoName, ivBg, ivPlay, ivPreview, rightHeadBtn, tvSave, tvTitle);
    }

    /**
     * Because this returns false, a change in an observed field never triggers a rebind from this
     * binding.
     */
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

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
