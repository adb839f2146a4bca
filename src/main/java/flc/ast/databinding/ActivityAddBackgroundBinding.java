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
  public final StkRecycleView addBackgroundList;
  @NonNull
  public final StkFrameLayout frameLayout;
  @NonNull
  public final ImageView frameImage;
  @NonNull
  public final StkLinearLayout backgroundSizeLayout;
  @NonNull
  public final StkRelativeLayout backgroundContainer;
  @NonNull
  public final SeekBar sizeSeekBar;
  @NonNull
  public final ItemTopPartBinding topPart;

  public ActivityAddBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkFrameLayout frameLayout, ItemTopPartBinding topPart, ImageView frameImage,
      StkLinearLayout backgroundSizeLayout, StkRelativeLayout backgroundContainer,
      StkRecycleView addBackgroundList, SeekBar sizeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.topPart = topPart;
    // Registering topPart as a contained binding lets its pending bindings run when this binding
    // executes. Lifecycle owners are also passed down to it.
    setContainedBinding(this.topPart);
    this.frameImage = frameImage;
    this.backgroundSizeLayout = backgroundSizeLayout;
    this.backgroundContainer = backgroundContainer;
    this.addBackgroundList = addBackgroundList;
    this.sizeSeekBar = sizeSeekBar;
  }
}
