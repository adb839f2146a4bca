/*
 * Abstract holder for an item with a rounded image and a delete icon. Subclasses pass both views
 * to the constructor, which stores them in final fields after the base setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemChooseChildStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChildDelete;

  @NonNull
  public final RoundImageView ivChildImage;

  /**
   * Delete icon first, image second; a subclass must keep this order.
   */
  public ItemChooseChildStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChildDelete, RoundImageView ivChildImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChildDelete = ivChildDelete;
    this.ivChildImage = ivChildImage;
  }
}
