package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Base binding for the top bar layout, holding the five views it exposes to callers.
 */
public abstract class ItemTopPartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final StkRelativeLayout rightButtonLayout;

  @NonNull
  public final TextView rightFontText;

  @NonNull
  public final TextView titleText;

  /**
   * The local field count is passed straight to ViewDataBinding; the views are stored as given, in
   * parameter order.
   */
  public ItemTopPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView confirmImage, StkRelativeLayout rightButtonLayout,
      TextView rightFontText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.confirmImage = confirmImage;
    this.rightButtonLayout = rightButtonLayout;
    this.rightFontText = rightFontText;
    this.titleText = titleText;
  }
}
