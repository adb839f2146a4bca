/*
 * Abstract holder for a color item's views: a rounded image and a circular layout. Subclasses pass
 * both views to the constructor, which stores them in final fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircleRelativeLayout;
import stark.common.basic.view.RoundImageView;

public abstract class ItemColorStyleBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivColorSelector;

  @NonNull
  public final CircleRelativeLayout rlRadius;

  /**
   * The image comes first and the circular layout second, so arguments must follow that order.
   */
  public ItemColorStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivColorSelector, CircleRelativeLayout rlRadius) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColorSelector = ivColorSelector;
    this.rlRadius = rlRadius;
  }
}
