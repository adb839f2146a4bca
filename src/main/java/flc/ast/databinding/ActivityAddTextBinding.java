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
  public final StkRelativeLayout textContainer;
  @NonNull
  public final StkEditText addTextEdit;
  @NonNull
  public final StkFrameLayout editPictureFrame;
  @NonNull
  public final ImageViewTouch textImage;
  @NonNull
  public final StkRecycleView textList;
  @NonNull
  public final TextStickerView stickerView;
  @NonNull
  public final ItemTopPartBinding topPart;

  public ActivityAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout textContainer, StkEditText addTextEdit, StkFrameLayout editPictureFrame,
      ItemTopPartBinding topPart, ImageViewTouch textImage, StkRecycleView textList,
      TextStickerView stickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textContainer = textContainer;
    this.addTextEdit = addTextEdit;
    this.editPictureFrame = editPictureFrame;
    this.topPart = topPart;
    // Contained-binding registration makes executing this binding also execute topPart's pending
    // bindings.
    setContainedBinding(this.topPart);
    this.textImage = textImage;
    this.textList = textList;
    this.stickerView = stickerView;
  }
}
