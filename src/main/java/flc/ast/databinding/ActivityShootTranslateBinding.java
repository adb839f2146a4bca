/*
 * Holds the translate screen's six views as final public fields. Each is assigned once in the
 * constructor, so the code driving the screen reads them directly and never looks views up again.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * The translate screen's views: source and translated text, back, event container, copy and the
 * target language button.
 */
public abstract class ActivityShootTranslateBinding extends ViewDataBinding {
  /**
   * Source and translated text both use the editable StkEditText type rather than a plain
   * TextView.
   */
  @NonNull
  public final StkEditText sourceText;
  @NonNull
  public final StkEditText translateText;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final StkEvent5Container adContainer;
  @NonNull
  public final TextView copyText;
  @NonNull
  public final TextView tvBackChooseLang;

  public ActivityShootTranslateBinding(DataBindingComponent _bindingComponent, View _root,
      StkEditText sourceText, StkEditText translateText, ImageView ivBack,
      StkEvent5Container adContainer, TextView copyText, TextView tvBackChooseLang) {
    // A local field count of 0 means this binding watches no observable data objects.
    super(_bindingComponent, _root, 0);
    this.sourceText = sourceText;
    this.translateText = translateText;
    this.ivBack = ivBack;
    this.adContainer = adContainer;
    this.copyText = copyText;
    this.tvBackChooseLang = tvBackChooseLang;
  }
}
