/*
 * Gives the photo picker cell a two-entry id table and a single dirty bit, which invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

/**
 * Binding of item_rv_choose_photo_style; it holds view references only.
 */
public class ItemRvChoosePhotoStyleBindingImpl extends ItemRvChoosePhotoStyleBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The photo view gets index 1 and the tick gets 2, the order in which the constructor takes
    // them.
    sViewsWithIds.put(R.id.choose_photo_image, 1);
    sViewsWithIds.put(R.id.choose_photo_tick, 2);
  }

  public ItemRvChoosePhotoStyleBindingImpl(DataBindingComponent bindingComponent, View root, ImageView photo,
      ImageView tick) {
    super(bindingComponent, root, photo, tick);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Returns true for any id while keeping nothing.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Zero at construction; invalidateAll sets it to 1 and executeBindings resets it to 0.
   */
  private long mDirtyFlags;
}
