/*
 * Holds typed references to a screen with an included top bar, an image view, a relative-layout
 * container and a subsampling scale image view for large images. A subclass supplies these views,
 * already cast, through the constructor. The fields are final and fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityLongMergeBinding extends ViewDataBinding {
  @NonNull
  public final ItemTopPartBinding itemTopPart;

  @NonNull
  public final ImageView mosaicDirectionImage;

  @NonNull
  public final StkRelativeLayout longContainer;

  @NonNull
  public final SubsamplingScaleImageView scaleImageView;

  /**
   * A subclass must pass views in this parameter order, whatever their slot numbers are.
   */
  public ActivityLongMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartBinding itemTopPart, ImageView mosaicDirectionImage,
      StkRelativeLayout longContainer, SubsamplingScaleImageView scaleImageView) {
    // _localFieldCount is how many observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopPart = itemTopPart;
    // Makes itemTopPart a child binding, so rebind requests it raises are routed through this one.
    setContainedBinding(this.itemTopPart);
    this.mosaicDirectionImage = mosaicDirectionImage;
    this.longContainer = longContainer;
    this.scaleImageView = scaleImageView;
  }
}
