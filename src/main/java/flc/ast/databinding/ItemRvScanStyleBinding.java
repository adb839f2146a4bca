package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A row of the scans list: a the picture, b the date line, c the file name.
 */
public abstract class ItemRvScanStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView scanItemImage;
  @NonNull
  public final TextView scanItemDate;
  @NonNull
  public final TextView scanItemName;

  public ItemRvScanStyleBinding(DataBindingComponent _bindingComponent, View _root,
          ImageView scanItemImage, TextView scanItemDate, TextView scanItemName) {
    super(_bindingComponent, _root, 0);
    this.scanItemImage = scanItemImage;
    this.scanItemDate = scanItemDate;
    this.scanItemName = scanItemName;
  }
}
