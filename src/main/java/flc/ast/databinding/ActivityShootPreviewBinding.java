/*
 * Holds final references to the crop screen's five views, each set once from the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.CorpToView;

import stark.common.basic.view.StkTextView;

/**
 * The crop screen's views: the crop view, back, rotate left/right and crop confirm.
 */
public abstract class ActivityShootPreviewBinding extends ViewDataBinding {
  @NonNull
  public final CorpToView corpToView;
  @NonNull
  public final ImageView recBack;
  @NonNull
  public final TextView rotateLeft;
  /**
   * rotateRight is a StkTextView while rotateLeft is a plain TextView, so the two are not
   * interchangeable in the constructor.
   */
  @NonNull
  public final StkTextView rotateRight;
  @NonNull
  public final TextView cropConfirm;

  public ActivityShootPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      CorpToView corpToView, ImageView recBack, TextView rotateLeft, StkTextView rotateRight,
      TextView cropConfirm) {
    // 0 observed fields means nothing observable is bound.
    super(_bindingComponent, _root, 0);
    this.corpToView = corpToView;
    this.recBack = recBack;
    this.rotateLeft = rotateLeft;
    this.rotateRight = rotateRight;
    this.cropConfirm = cropConfirm;
  }
}
