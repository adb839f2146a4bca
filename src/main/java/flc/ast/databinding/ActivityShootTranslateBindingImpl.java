/*
 * Supplies the binding for the translate screen. Two StkEditText fields, an ImageView, a
 * StkEvent5Container and two TextViews go to the base class as given, and six layout ids map to
 * indices 1 to 6. Nothing is bound from data, so every refresh only moves mDirtyFlags between 0
 * and 1.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent5Container;

import flc.ast.R;

public class ActivityShootTranslateBindingImpl extends ActivityShootTranslateBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tv_back_choose_lang, 6);
        sViewsWithIds.put(R.id.translate_text, 2);
        sViewsWithIds.put(R.id.source_text, 1);
        sViewsWithIds.put(R.id.copy_text, 5);
        sViewsWithIds.put(R.id.ivSetting, 4);
    }

    public long mDirtyFlags;

    public ActivityShootTranslateBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            StkEditText ctvSource,
            StkEditText ctvTarget,
            ImageView ivPlay,
            StkEvent5Container tvCopy,
            TextView tvFind,
            TextView tvTitle
    ) {
        super(bindingComponent, root, ctvSource, ctvTarget, ivPlay, tvCopy, tvFind, tvTitle);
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

    /**
     * The flag is set before requestRebind, so hasPendingBindings sees work pending until the
     * rebind pass runs. The rebind request is made after the lock is released.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts any id by returning true and keeps no reference to variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
