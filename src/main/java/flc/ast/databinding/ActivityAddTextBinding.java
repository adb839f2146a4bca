/*
 * Holds the views of the add-text screen as final fields: a container, a text input, a frame with
 * a touch image view and a text sticker view, and a list. The top bar is held as a nested binding.
 * The constructor stores the references passed in. Its registration of the top bar as a contained
 * binding keeps that bar in step with this binding.
 */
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

public abstract class ActivityAddTextBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout addTextContainer;
  @NonNull
  public final StkEditText etAddText;
  @NonNull
  public final StkFrameLayout flEditPicture;
  @NonNull
  public final ImageViewTouch ivTextImage;
  @NonNull
  public final StkRecycleView rvText;
  @NonNull
  public final TextStickerView txtStickerView;
  /**
   * A nested binding, not a view; top bar views are reached through it.
   */
  @NonNull
  public final ItemTopPartBinding itemTopPart;

  /**
   * The view arguments come in this signature's order, which is not the order of the field
   * declarations.
   */
  public ActivityAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout addTextContainer, StkEditText etAddText, StkFrameLayout flEditPicture,
      ItemTopPartBinding itemTopPart, ImageViewTouch ivTextImage, StkRecycleView rvText,
      TextStickerView txtStickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTextContainer = addTextContainer;
    this.etAddText = etAddText;
    this.flEditPicture = flEditPicture;
    this.itemTopPart = itemTopPart;
    // Contained-binding registration makes executing this binding also execute d's pending
    // bindings.
    setContainedBinding(this.itemTopPart);
    this.ivTextImage = ivTextImage;
    this.rvText = rvText;
    this.txtStickerView = txtStickerView;
  }
}
