/*
 * Holds the views of the compress-record screen as final fields: a container, a no-data panel and
 * the record list. The title bar is held as a nested binding. The constructor only stores the
 * references it is given, after linking the title bar as a contained binding. Its callers decide
 * between showing the list and showing the empty panel.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityCompressRecordBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;
  @NonNull
  public final StkRelativeLayout noData;
  @NonNull
  public final StkRecycleView rvCompressRecord;
  /**
   * A nested binding; title bar views are reached through this field.
   */
  @NonNull
  public final ItemTopPartBinding titleBar;

  /**
   * The title bar comes first here, though it is declared last among the fields.
   */
  public ActivityCompressRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemTopPartBinding titleBar, StkRelativeLayout container,
      StkRelativeLayout noData, StkRecycleView rvCompressRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // titleBar is registered as a contained binding, so it is rebound and given lifecycle owners
    // along with this binding.
    setContainedBinding(this.titleBar);
    this.container = container;
    this.noData = noData;
    this.rvCompressRecord = rvCompressRecord;
  }
}
