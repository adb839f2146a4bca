package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A cell of the picture picker: a the photo, b the tick shown on the chosen one.
 */
public abstract class ItemRvChoosePhotoStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;
  @NonNull
  public final ImageView b;

  public ItemRvChoosePhotoStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView a,
      ImageView b) {
    // 0: no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
  }
}
