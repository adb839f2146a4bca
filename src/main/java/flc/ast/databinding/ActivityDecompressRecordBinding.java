/*
 * Declares typed references to a screen made of an included top bar, two relative layouts and a
 * recycler list. A subclass finds these views in an inflated tree and passes them in already cast
 * through the constructor, and the fields never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityDecompressRecordBinding extends ViewDataBinding {
  @NonNull
  public final ItemTopPartBinding itemTopPart;

  @NonNull
  public final StkRelativeLayout decompressContainer;

  @NonNull
  public final StkRelativeLayout notDataLayout;

  @NonNull
  public final StkRecycleView recordList;

  public ActivityDecompressRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartBinding itemTopPart, StkRelativeLayout decompressContainer,
      StkRelativeLayout notDataLayout, StkRecycleView recordList) {
    // _localFieldCount tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopPart = itemTopPart;
    // Registers the included binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.itemTopPart);
    this.decompressContainer = decompressContainer;
    this.notDataLayout = notDataLayout;
    this.recordList = recordList;
  }
}
