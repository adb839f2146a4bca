/*
 * Carries typed references to the picture picker's views, each final and set once from the
 * constructor's arguments; no variables or observed fields are kept.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The picture picker's views: back, event container, photo grid, confirm and the message shown
 * instead of the grid.
 */
public abstract class ActivityChoosePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFolderBack;
  @NonNull
  public final StkEvent5Container eventContainer;
  @NonNull
  public final StkRecycleView rvPhoto;
  @NonNull
  public final StkTextView tvCamera2;
  @NonNull
  public final TextView tvNoData;

  /**
   * The views arrive after the component and root in the order declared here, ending with the
   * no-data text.
   */
  public ActivityChoosePicBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivFolderBack, StkEvent5Container eventContainer, StkRecycleView rvPhoto,
      StkTextView tvCamera2, TextView tvNoData) {
    // Passing 0 tells ViewDataBinding there are no observable fields to watch.
    super(_bindingComponent, _root, 0);
    this.ivFolderBack = ivFolderBack;
    this.eventContainer = eventContainer;
    this.rvPhoto = rvPhoto;
    this.tvCamera2 = tvCamera2;
    this.tvNoData = tvNoData;
  }
}
