package flc.ast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;

/**
 * Finds each binding by its name and fills its constructor by reflection, so a new binding only
 * has to follow the naming and slot rules below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The binding class made for a layout: layout "activity_home" is bound by
   * flc.ast.databinding.ActivityHomeBindingImpl; a layout without one is not ours.
   */
  private static Class<?> bindingClassOf(String layoutName) {
    StringBuilder name = new StringBuilder("flc.ast.databinding.");
    for (String part : layoutName.split("_")) {
      // Each part is capitalised: "item_my_file" gives ItemMyFileBindingImpl.
      name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    try {
      return Class.forName(name.append("BindingImpl").toString());
    } catch (ClassNotFoundException e) {
      // null tells getDataBinder that this layout has no binding here.
      return null;
    }
  }

  /**
   * A binding whose constructor takes its views gets them in slot order: the view whose id
   * sViewsWithIds puts at slot n is the n-th view argument after the root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Class<?> bindingClass = bindingClassOf(view.getResources().getResourceEntryName(layoutId));
    if (bindingClass == null) {
      return null;
    }
    try {
      // Takes the first public constructor, so each binding class must expose exactly one.
      Constructor<?> constructor = bindingClass.getConstructors()[0];
      Object[] args = new Object[constructor.getParameterCount()];
      args[0] = component;
      args[1] = view;
      // Only a binding with view arguments needs the slot table, and sViewsWithIds must be a
      // public static field.
      if (args.length > 2) {
        SparseIntArray viewsWithIds = (SparseIntArray) bindingClass.getField("sViewsWithIds").get(null);
        for (int i = 0; i < viewsWithIds.size(); i++) {
          // Slot n goes to argument n+1, because argument 0 is the component and argument 1 the
          // root; flFragment, at slot 1, lands in args[2].
          args[viewsWithIds.valueAt(i) + 1] = view.findViewById(viewsWithIds.keyAt(i));
        }
      }
      return (ViewDataBinding) constructor.newInstance(args);
    } catch (ReflectiveOperationException | IllegalArgumentException e) {
      // Wraps any reflection error or argument type mismatch so that the failing layout's name
      // shows.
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
    // No layout is looked up by tag; 0 stands for none.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, the "_all" id, has a name.
    return localId == 0 ? "_all" : null;
  }
}
