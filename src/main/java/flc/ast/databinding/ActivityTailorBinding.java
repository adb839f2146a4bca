package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * View holder for the tailor screen: a crop view, a zoomable image, its container and the included
 * top bar.
 */
public abstract class ActivityTailorBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImgView;

  @NonNull
  public final ItemTopPartBinding itemTopPart;

  @NonNull
  public final ImageViewTouch ivTailorImage;

  @NonNull
  public final StkRelativeLayout rlTailorContainer;

  public ActivityTailorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImgView, ItemTopPartBinding itemTopPart, ImageViewTouch ivTailorImage,
      StkRelativeLayout rlTailorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImgView = cropImgView;
    this.itemTopPart = itemTopPart;
    // Registering the include as a child lets the parent's rebind and pending checks reach it.
    setContainedBinding(this.itemTopPart);
    this.ivTailorImage = ivTailorImage;
    this.rlTailorContainer = rlTailorContainer;
  }
}
