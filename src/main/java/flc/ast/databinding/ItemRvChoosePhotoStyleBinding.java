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
  public final ImageView choosePhotoImage;
  @NonNull
  public final ImageView choosePhotoTick;

  public ItemRvChoosePhotoStyleBinding(DataBindingComponent _bindingComponent, View _root,
          ImageView choosePhotoImage, ImageView choosePhotoTick) {
    super(_bindingComponent, _root, 0);
    this.choosePhotoImage = choosePhotoImage;
    this.choosePhotoTick = choosePhotoTick;
  }
}
