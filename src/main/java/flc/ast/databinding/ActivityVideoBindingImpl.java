/*
 * Binds the video list screen. Eleven layout ids, from the title bar and back button to the
 * compress and delete actions, map to indices 1 through 11. The constructor forwards
 * bindingComponent, root and eleven views to ActivityVideoBinding. The views hold no bound data,
 * so the dirty flag is the only state: invalidateAll sets it and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

import flc.ast.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> view index
    static {
        sViewsWithIds.put(R.id.rlTitle, 4);
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvEdit, 9);
        sViewsWithIds.put(R.id.rlEdit, 3);
        sViewsWithIds.put(R.id.tvCancel, 6);
        sViewsWithIds.put(R.id.tvSelectAll, 11);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.tvNoData, 10);
        sViewsWithIds.put(R.id.llBottom, 2);
        sViewsWithIds.put(R.id.tvCompress, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }

    public long mDirtyFlags;

    public ActivityVideoBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            ImageView ivBg,
            LinearLayout noDataLayout,
            RelativeLayout rlTitle,
            RelativeLayout infoLayout,
            StkRecycleView rvShoot,
            TextView tvCamera,
            TextView tvDelete,
            TextView tvDesc,
            TextView tvEdit,
            TextView tvRecode,
            TextView tvTitle
    ) {
        super(bindingComponent, root, ivBg, noDataLayout, rlTitle, infoLayout, rvShoot, tvCamera, tvDelete, tvDesc, tvEdit, tvRecode, tvTitle);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag, since no variables exist to write into the views. After this call
     * hasPendingBindings returns false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The check runs inside the lock, so it sees the value last written under that lock by
     * invalidateAll or executeBindings, even from another thread.
     */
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
