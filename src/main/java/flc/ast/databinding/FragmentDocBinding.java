/*
 * Abstract holder for five views of a document screen: four image views and a relative layout
 * container. Subclasses find these views in the inflated tree and pass them in, and the
 * constructor stores each one in a final field once the base class is set up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentDocBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompressRecord;

  @NonNull
  public final ImageView ivDecompressRecord;

  @NonNull
  public final ImageView ivPhoneAlbum;

  @NonNull
  public final ImageView ivSavePhoto;

  @NonNull
  public final StkRelativeLayout rlDocContainer;

  /**
   * Arguments are matched by position, so a subclass must pass them in exactly this order.
   */
  public FragmentDocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCompressRecord, ImageView ivDecompressRecord, ImageView ivPhoneAlbum,
      ImageView ivSavePhoto, StkRelativeLayout rlDocContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompressRecord = ivCompressRecord;
    this.ivDecompressRecord = ivDecompressRecord;
    this.ivPhoneAlbum = ivPhoneAlbum;
    this.ivSavePhoto = ivSavePhoto;
    this.rlDocContainer = rlDocContainer;
  }
}
