/*
 * Binds the file-change fragment, whose layout has two frame layouts, two event containers, a list
 * and a text view. The constructor forwards these views unchanged; the only state is mDirtyFlags,
 * set to 1 by invalidateAll before requestRebind and cleared by executeBindings, which leaves
 * every view as it is.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class FragmentFileChangeBindingImpl extends FragmentFileChangeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Six ids map to indexes 1 to 6; ivSetting, index 4, is put last, which changes nothing
        // because SparseIntArray orders by key.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTopPdf2Image, 1);
        sViewsWithIds.put(R.id.clTopImage2Pdf, 2);
        sViewsWithIds.put(R.id.ivCopyRight, 3);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvNoData, 6);
        sViewsWithIds.put(R.id.ivSetting, 4);
    }

    public FragmentFileChangeBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout firstLayout,
            FrameLayout secondLayout, StkEvent1Container event1Container, StkEvent5Container event5Container,
            StkRecycleView recycleView, TextView text) {
        super(bindingComponent, root, firstLayout, secondLayout, event1Container, event5Container, recycleView, text);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
