/*
 * Abstract holder for the crop screen's views: a crop panel, a zoomable image view, an event
 * container and the included top-part binding. Subclasses locate these views and pass them to the
 * constructor, which stores each one in a final field.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityTailorBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropPanel;

  @NonNull
  public final ItemTopPartBinding topPart;

  @NonNull
  public final ImageViewTouch ivImage;

  @NonNull
  public final StkRelativeLayout eventContainer;

  public ActivityTailorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropPanel, ItemTopPartBinding topPart, ImageViewTouch ivImage,
      StkRelativeLayout eventContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropPanel = cropPanel;
    this.topPart = topPart;
    // Registers the included binding as a child, so its changes and rebinds are driven through
    // this binding.
    setContainedBinding(this.topPart);
    this.ivImage = ivImage;
    this.eventContainer = eventContainer;
  }
}
