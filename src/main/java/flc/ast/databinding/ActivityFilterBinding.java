/*
 * Holds typed references to a screen with two relative layouts, an included top bar, a touch-zoom
 * image view and a recycler list. A subclass locates and casts the views and passes them through
 * the constructor. The fields are final and never reassigned after construction.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout containerLayout;

  @NonNull
  public final ItemTopPartBinding itemTopPart;

  @NonNull
  public final ImageViewTouch stickerImage;

  @NonNull
  public final StkRelativeLayout filterContainer;

  @NonNull
  public final StkRecycleView filterList;

  /**
   * Parameter order is fixed, and a subclass must pass each view in this position, not in slot
   * order.
   */
  public ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout containerLayout, ItemTopPartBinding itemTopPart,
      ImageViewTouch stickerImage, StkRelativeLayout filterContainer, StkRecycleView filterList) {
    // _localFieldCount gives the number of observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.itemTopPart = itemTopPart;
    // Registers itemTopPart as a child binding, so its rebind requests go through this one.
    setContainedBinding(this.itemTopPart);
    this.stickerImage = stickerImage;
    this.filterContainer = filterContainer;
    this.filterList = filterList;
  }
}
