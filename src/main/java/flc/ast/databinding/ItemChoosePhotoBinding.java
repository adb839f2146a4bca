/*
 * Abstract holder for a photo item's views: a rounded picture, a selector icon and the layout
 * around that icon. The constructor takes the three views from a subclass and stores each one in a
 * final field after base setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ItemChoosePhotoBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final StkRelativeLayout rlDotSelector;

  /**
   * Views are matched by position: picture, selector icon, then selector layout.
   */
  public ItemChoosePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivPic, ImageView ivSelector, StkRelativeLayout rlDotSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.ivSelector = ivSelector;
    this.rlDotSelector = rlDotSelector;
  }
}
