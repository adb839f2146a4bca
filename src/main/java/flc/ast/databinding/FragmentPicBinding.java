/*
 * Keeps the picture screen's eight tool images and its container in final, non-null fields, each
 * assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * View holder for the picture screen: eight tool buttons and a container. It has no includes or
 * variables.
 */
public abstract class FragmentPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddBackground;

  @NonNull
  public final ImageView ivAddText;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivGraffiti;

  @NonNull
  public final ImageView ivLongMerge;

  @NonNull
  public final ImageView ivNineGrid;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ImageView ivTailor;

  /**
   * A StkRelativeLayout, the only field here that is not an ImageView.
   */
  @NonNull
  public final StkRelativeLayout rlPicContainer;

  /**
   * Unlike the other bindings here, it takes an untyped component and gets the local field count
   * from the caller instead of fixing it at 0.
   */
  public FragmentPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddBackground, ImageView ivAddText, ImageView ivFilter, ImageView ivGraffiti,
      ImageView ivLongMerge, ImageView ivNineGrid, ImageView ivSticker, ImageView ivTailor,
      StkRelativeLayout rlPicContainer) {
    // Whatever count the caller passes goes straight to ViewDataBinding, which sizes its
    // observed-field tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddBackground = ivAddBackground;
    this.ivAddText = ivAddText;
    this.ivFilter = ivFilter;
    this.ivGraffiti = ivGraffiti;
    this.ivLongMerge = ivLongMerge;
    this.ivNineGrid = ivNineGrid;
    this.ivSticker = ivSticker;
    this.ivTailor = ivTailor;
    this.rlPicContainer = rlPicContainer;
  }
}
