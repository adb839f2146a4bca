/*
 * Fills the top bar binding. The static table maps five view ids to slots 1 to 5 of the array that
 * mapBindings builds, which has size 6 with slot 0 as the root. The private constructor hands
 * those slots to the parent in the parent's field order. It uses the same dirty-flag cycle as the
 * other item bindings, with nothing bound, so executeBindings only clears the flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import csxm.jyszj.sjfsvff.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ItemTopPartBindingImpl extends ItemTopPartBinding {

    public static final @Nullable SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        // The title id comes from the library's R class rather than the app's, so the layout view
        // must carry that id for mapBindings to place it in slot 2.
        sViewsWithIds.put(stark.common.api.R.id.tvTitle, 2);
        // rlRightBtn feeds the rightLayout field and tvRightFont feeds tvConfirm, so these field
        // names do not match their layout ids.
        sViewsWithIds.put(R.id.rlRightBtn, 3);
        sViewsWithIds.put(R.id.ivConfirm, 4);
        sViewsWithIds.put(R.id.tvRightFont, 5);
    }

    public final @NonNull StkRelativeLayout mboundView0;

    /**
     * Starts at -1 so a pending rebind is reported until the first executeBindings pass clears it.
     */
    public long mDirtyFlags = -1L;

    public ItemTopPartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemTopPartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read as 1, 4, 3, 5, 2 to match the parent's parameter order: back, confirm
        // icon, right container, confirm text, title.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (StkRelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (StkRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    // Runs outside the lock, so the flag is already set when the rebind is scheduled.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
