/*
 * Holds typed references to a screen made of an included top bar, a zoomable photo view and a
 * relative-layout container. A subclass passes the views in already found and cast, and the fields
 * stay fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.photoview.PhotoView;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityDetailPicBinding extends ViewDataBinding {
  @NonNull
  public final ItemTopPartBinding itemTopPart;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final StkRelativeLayout preVideoContainer;

  public ActivityDetailPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartBinding itemTopPart, PhotoView photoView, StkRelativeLayout preVideoContainer) {
    // _localFieldCount sets how many observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopPart = itemTopPart;
    // Makes itemTopPart a child binding, so rebinds it requests are handled through this one.
    setContainedBinding(this.itemTopPart);
    this.photoView = photoView;
    this.preVideoContainer = preVideoContainer;
  }
}
