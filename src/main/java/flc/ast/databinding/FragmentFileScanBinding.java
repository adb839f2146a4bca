/*
 * Gathers the Scan page's six views into final, non-null public fields. Each is assigned once by
 * the constructor, so page code can use them without lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The Scan page's views: the two capture entries, the event containers, the scans list and the
 * text shown when it is empty.
 */
public abstract class FragmentFileScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clTopMyRecord;
  @NonNull
  public final FrameLayout clTopOCR;
  @NonNull
  public final StkEvent1Container event1Container;
  @NonNull
  public final StkEvent5Container event5Container;
  @NonNull
  public final StkRecycleView rvList;
  @NonNull
  public final TextView emptyView;

  /**
   * Parameters arrive in field order, so each argument maps straight to the field of the same
   * name.
   */
  public FragmentFileScanBinding(DataBindingComponent _bindingComponent, View _root,
      FrameLayout clTopMyRecord, FrameLayout clTopOCR, StkEvent1Container event1Container,
      StkEvent5Container event5Container, StkRecycleView rvList, TextView emptyView) {
    // Zero local fields: the binding tracks no observable objects, only these view references.
    super(_bindingComponent, _root, 0);
    this.clTopMyRecord = clTopMyRecord;
    this.clTopOCR = clTopOCR;
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.rvList = rvList;
    this.emptyView = emptyView;
  }
}
