/*
 * Holds typed references to the five views of the top bar: the back icon, the confirm icon, the
 * right-side container, the confirm text and the title. A subclass passes them in through the
 * constructor, and since the fields are final they cannot change after that.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ItemTopPartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final StkRelativeLayout rightLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public ItemTopPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivConfirm, StkRelativeLayout rightLayout,
      TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.rightLayout = rightLayout;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }
}
