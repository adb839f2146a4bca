package flc.ast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityHomeBindingImpl;
import flc.ast.databinding.FragmentHomeBindingImpl;

import java.lang.reflect.Constructor;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id to the binding class made for it; any id not listed is not ours.
   */
  public static final SparseArray<Class<? extends ViewDataBinding>> layoutBindings = new SparseArray<>();

  static {
    layoutBindings.put(R.layout.activity_home, ActivityHomeBindingImpl.class);
    layoutBindings.put(R.layout.fragment_home, FragmentHomeBindingImpl.class);
  }

  /**
   * A binding whose constructor takes its views gets them in slot order: the view whose id
   * sViewsWithIds puts at slot n is the n-th view argument after the root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Class<? extends ViewDataBinding> bindingClass = layoutBindings.get(layoutId);
    if (bindingClass == null) {
      return null;
    }
    try {
      Constructor<?> constructor = bindingClass.getConstructors()[0];
      Object[] args = new Object[constructor.getParameterCount()];
      args[0] = component;
      args[1] = view;
      if (args.length > 2) {
        SparseIntArray viewsWithIds = (SparseIntArray) bindingClass.getField("sViewsWithIds").get(null);
        for (int i = 0; i < viewsWithIds.size(); i++) {
          args[viewsWithIds.valueAt(i) + 1] = view.findViewById(viewsWithIds.keyAt(i));
        }
      }
      return (ViewDataBinding) constructor.newInstance(args);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot bind " + view.getResources().getResourceName(layoutId), e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here uses merge roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }
}
