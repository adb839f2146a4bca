/*
 * Abstract holder for a decompress list item's views: an edit icon, a rounded icon, and two text
 * views for a name and a size. Subclasses locate the four views and pass them to the constructor,
 * which stores each one in a final field after base setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemPhotoDecompressStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvSize;

  /**
   * Arguments are positional: edit icon, icon, name text, then size text.
   */
  public ItemPhotoDecompressStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEdit, RoundImageView ivIcon, TextView tvDocumentName,
      TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivIcon = ivIcon;
    this.tvDocumentName = tvDocumentName;
    this.tvSize = tvSize;
  }
}
