package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkFrameLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed, non-null references to the add-text layout's id'd views and its included top bar.
 */
public abstract class ActivityAddTextBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout a;
  @NonNull
  public final StkEditText b;
  @NonNull
  public final StkFrameLayout c;
  @NonNull
  public final ImageViewTouch e;
  @NonNull
  public final StkRecycleView f;
  @NonNull
  public final TextStickerView g;
  @NonNull
  public final ItemTopPartBinding d;

  public ActivityAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout a, StkEditText b, StkFrameLayout c,
      ItemTopPartBinding d, ImageViewTouch e, StkRecycleView f,
      TextStickerView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    // Contained-binding registration makes executing this binding also execute d's pending
    // bindings.
    setContainedBinding(this.d);
    this.e = e;
    this.f = f;
    this.g = g;
  }
}
