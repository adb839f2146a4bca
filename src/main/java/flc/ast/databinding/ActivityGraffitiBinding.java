/*
 * Holds typed references to a drawing screen: an included top bar, a touch-zoom image view, a
 * mosaic paint view, a size seek bar, a clear button, two relative layouts, a linear layout and a
 * recycler list. A subclass finds these views in an inflated tree and passes them already cast
 * through the constructor. Every field is final, so the set of views is fixed once the binding
 * exists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityGraffitiBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout containerLayout;

  @NonNull
  public final ItemTopPartBinding itemTopPart;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageViewTouch graffitiImage;

  @NonNull
  public final StkLinearLayout backgroundSizeLayout;

  @NonNull
  public final MosaicPaintView mosaicPaintView;

  @NonNull
  public final StkRelativeLayout graffitiContainer;

  @NonNull
  public final StkRecycleView graffitiList;

  @NonNull
  public final SeekBar sizeSeekBar;

  /**
   * The nine view parameters must be passed in this exact order. A subclass maps its slot numbers
   * to these positions.
   */
  public ActivityGraffitiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout containerLayout, ItemTopPartBinding itemTopPart, ImageView clearButton,
      ImageViewTouch graffitiImage, StkLinearLayout backgroundSizeLayout,
      MosaicPaintView mosaicPaintView, StkRelativeLayout graffitiContainer,
      StkRecycleView graffitiList, SeekBar sizeSeekBar) {
    // _localFieldCount is the number of observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.itemTopPart = itemTopPart;
    // Registers itemTopPart as a child binding, so its rebind requests are handled through this
    // one.
    setContainedBinding(this.itemTopPart);
    this.clearButton = clearButton;
    this.graffitiImage = graffitiImage;
    this.backgroundSizeLayout = backgroundSizeLayout;
    this.mosaicPaintView = mosaicPaintView;
    this.graffitiContainer = graffitiContainer;
    this.graffitiList = graffitiList;
    this.sizeSeekBar = sizeSeekBar;
  }
}
