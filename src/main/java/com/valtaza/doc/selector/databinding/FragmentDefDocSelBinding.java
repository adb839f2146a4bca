/*
 * Abstract binding base for a fragment layout that holds final references to an included no-data
 * binding, a relative-layout container and a StkRecycleView. The constructor first sets up the
 * base ViewDataBinding, then stores each view once.
 */
package com.valtaza.doc.selector.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.common.res.databinding.LayoutCommonNoDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentDefDocSelBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonNoDataBinding noData;

  @NonNull
  public final RelativeLayout rlEv1Container;

  @NonNull
  public final StkRecycleView rv;

  public FragmentDefDocSelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonNoDataBinding noData, RelativeLayout rlEv1Container, StkRecycleView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noData = noData;
    this.rlEv1Container = rlEv1Container;
    this.rv = rv;
  }
}
