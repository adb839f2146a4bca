/*
 * Maps layout resource ids and view tags to the binding classes of this module's two layouts.
 * getDataBinder first turns a layout resource id into a small local index through layoutIds. It
 * then checks the root view's tag before it builds the matching binding. getLayoutId does the
 * reverse lookup, from tag to resource id. collectDependencies returns the mappers of the
 * libraries this module builds on, so the binding framework can find bindings for their layouts
 * there.
 */
package com.valtaza.doc.selector;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.doc.selector.databinding.FragmentDefDocSelBindingImpl;
import com.valtaza.doc.selector.databinding.ItemDefDocBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds one local index per layout. SparseIntArray.get returns 0 for an unknown key, so 0 is
   * never used as an index and callers test for a value above 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.valtaza.doc.selector.R.layout.fragment_def_doc_sel, 1);
    layoutIds.put(com.valtaza.doc.selector.R.layout.item_def_doc, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_def_doc gives 2 and leads to case 2. A layout that is not put in the
    // table above gives 0 and falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view inflated from one of these layouts carries a tag, so a null tag means the view
      // did not come from them.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. A view with any other tag is rejected rather than bound
          // with fields that do not fit it.
          if ("layout/fragment_def_doc_sel_0".equals(tag)) {
            return new FragmentDefDocSelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_def_doc_sel is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_def_doc_0".equals(tag)) {
            return new ItemDefDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_def_doc is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means "no layout", the same answer an unknown tag gets below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the single one registered in
    // InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Only id 0 is registered, under the name "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, so both lookups agree on each
     * layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_def_doc_sel_0", com.valtaza.doc.selector.R.layout.fragment_def_doc_sel);
      sKeys.put("layout/item_def_doc_0", com.valtaza.doc.selector.R.layout.item_def_doc);
    }
  }
}
