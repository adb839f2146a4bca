package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Typed references to the compress-record layout's list, its two containers and the included top
 * bar; all are non-null.
 */
public abstract class ActivityCompressRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout recordContainer;
  @NonNull
  public final StkRelativeLayout bottomContainer;
  @NonNull
  public final StkRecycleView recordList;
  @NonNull
  public final ItemTopPartBinding topPart;

  public ActivityCompressRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartBinding topPart, StkRelativeLayout recordContainer,
      StkRelativeLayout bottomContainer, StkRecycleView recordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topPart = topPart;
    // topPart is registered as a contained binding, so it is rebound and given lifecycle owners
    // along with this binding.
    setContainedBinding(this.topPart);
    this.recordContainer = recordContainer;
    this.bottomContainer = bottomContainer;
    this.recordList = recordList;
  }
}
