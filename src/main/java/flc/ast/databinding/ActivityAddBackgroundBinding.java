/*
 * Holds the views of the add-background screen as final fields: a frame with its image, a size row
 * with a seek bar, a container, and a list. The shared top bar is held as its own nested binding.
 * The constructor only stores the references it is given. The layout subclass supplies them from
 * its mapped slots, and the contained-binding link keeps the top bar in step with this binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAddBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView rvAddBackground;
  @NonNull
  public final StkFrameLayout flFrame;
  @NonNull
  public final ImageView ivFrameImage;
  @NonNull
  public final StkLinearLayout llBackgroundSize;
  @NonNull
  public final StkRelativeLayout rlBackgroundContainer;
  @NonNull
  public final SeekBar sbSize;
  /**
   * A binding, not a view; the top bar's views are reached through it.
   */
  @NonNull
  public final ItemTopPartBinding itemTopPart;

  /**
   * Parameter order differs from field order, so callers must pass each view in this signature's
   * order.
   */
  public ActivityAddBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkFrameLayout flFrame, ItemTopPartBinding itemTopPart, ImageView ivFrameImage,
      StkLinearLayout llBackgroundSize, StkRelativeLayout rlBackgroundContainer,
      StkRecycleView rvAddBackground, SeekBar sbSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFrame = flFrame;
    this.itemTopPart = itemTopPart;
    // Registering b as a contained binding lets its pending bindings run when this binding
    // executes. Lifecycle owners are also passed down to it.
    setContainedBinding(this.itemTopPart);
    this.ivFrameImage = ivFrameImage;
    this.llBackgroundSize = llBackgroundSize;
    this.rlBackgroundContainer = rlBackgroundContainer;
    this.rvAddBackground = rvAddBackground;
    this.sbSize = sbSize;
  }
}
