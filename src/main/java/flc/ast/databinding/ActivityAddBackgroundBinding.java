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

/**
 * Typed, non-null references to the add-background layout's id'd views and its included top bar.
 */
public abstract class ActivityAddBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final StkRecycleView f;
  @NonNull
  public final StkFrameLayout a;
  @NonNull
  public final ImageView c;
  @NonNull
  public final StkLinearLayout d;
  @NonNull
  public final StkRelativeLayout e;
  @NonNull
  public final SeekBar g;
  @NonNull
  public final ItemTopPartBinding b;

  public ActivityAddBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkFrameLayout a, ItemTopPartBinding b, ImageView c,
      StkLinearLayout d, StkRelativeLayout e,
      StkRecycleView f, SeekBar g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    // Registering b as a contained binding lets its pending bindings run when this binding
    // executes. Lifecycle owners are also passed down to it.
    setContainedBinding(this.b);
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }
}
