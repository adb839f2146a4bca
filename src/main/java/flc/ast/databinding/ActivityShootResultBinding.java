/*
 * Holds final references to the recognise screen's seven views, each set once from the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * The recognise screen's views: the text read, the picture, the event container, back, copy,
 * translate and share.
 */
public abstract class ActivityShootResultBinding extends ViewDataBinding {
  @NonNull
  public final StkEditText resultText;
  /**
   * ImageViewTouch comes from the image-editing library imported here rather than from the
   * framework.
   */
  @NonNull
  public final ImageViewTouch resultImage;
  @NonNull
  public final StkEvent1Container adContainer;
  @NonNull
  public final ImageView recBack;
  @NonNull
  public final TextView copyText;
  @NonNull
  public final TextView translate;
  @NonNull
  public final TextView share;

  /**
   * copyText, translate and share are consecutive TextViews, so their argument order is the only
   * thing keeping each field on the right view.
   */
  public ActivityShootResultBinding(DataBindingComponent _bindingComponent, View _root,
      StkEditText resultText, ImageViewTouch resultImage, StkEvent1Container adContainer,
      ImageView recBack, TextView copyText, TextView translate, TextView share) {
    // 0 observed fields means no observable data drives these views.
    super(_bindingComponent, _root, 0);
    this.resultText = resultText;
    this.resultImage = resultImage;
    this.adContainer = adContainer;
    this.recBack = recBack;
    this.copyText = copyText;
    this.translate = translate;
    this.share = share;
  }
}
