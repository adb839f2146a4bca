// Stand-in for androidx.databinding (databinding-runtime is not served): the base of the generated
// bindings, with the members they call. Bindings here hold views only, so a rebind runs at once.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        // The library stores the binding under its own tag key. This stub replaces the plain tag,
        // so a later DataBindingUtil.bind(View) on this root fails its String cast.
        view.setTag(this);
    }

    protected void requestRebind() {
        executeBindings();
    }

    /**
     * The library records the containing binding here; this stub keeps nothing.
     */
    protected void setContainedBinding(ViewDataBinding binding) {
    }

    protected static void executeBindingsOn(ViewDataBinding binding) {
        binding.executeBindings();
    }

    /** The bindings here observe no live data, so no owner is kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Slot 0 is the root; every view whose id is in viewsWithIds goes to the slot given there. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapViews(root, bindings, includes, viewsWithIds);
        return bindings;
    }

    /** A view tagged "binding_N" goes to slot N; an included layout's root (tagged "layout/NAME_0") is bound
     * and its binding goes to the slot its parent's includes give. */
    private static void mapViews(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        int index = viewsWithIds == null || view.getId() == View.NO_ID ? -1 : viewsWithIds.get(view.getId(), -1);
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            index = 0;
        }
        if (index > 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            String[] layouts = includes == null || index < 0 ? null : includes.layouts[index];
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                int include = -1;
                for (int k = 0; layouts != null && k < layouts.length; k++) {
                    if (("layout/" + layouts[k] + "_0").equals(child.getTag())) {
                        include = includes.indexes[index][k];
                    }
                }
                if (include >= 0) {
                    bindings[include] = DataBindingUtil.bind(child);
                } else {
                    mapViews(child, bindings, includes, viewsWithIds);
                }
            }
        }
    }

    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
        }

        /** An included layout is found by its root's tag, so its layout id is not kept. */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
        }
    }
}
