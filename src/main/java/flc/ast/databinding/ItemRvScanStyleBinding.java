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
  public final ImageView a;
  @NonNull
  public final TextView b;
  @NonNull
  public final TextView c;

  public ItemRvScanStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView a,
      TextView b, TextView c) {
    // 0: the binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
