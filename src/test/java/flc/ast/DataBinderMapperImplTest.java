package flc.ast;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import flc.ast.databinding.FragmentHomeBindingImpl;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    /** The layout picks its binding class, and each view lands in the field of its slot. */
    @Test
    public void layoutPicksItsBindingWithViewsInSlotOrder() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_home, null);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();

        FragmentHomeBindingImpl binding = (FragmentHomeBindingImpl) mapper.getDataBinder(null, root, R.layout.fragment_home);
        assertSame(root, binding.getRoot());
        assertSame(root.findViewById(R.id.etSearch), binding.etSearch);
        assertSame(root.findViewById(R.id.tvQuery), binding.tvQuery);
        assertSame(root.findViewById(R.id.tvCompress), binding.tvCompress);

        assertNull(mapper.getDataBinder(null, root, android.R.layout.simple_list_item_1));
    }

    /** Every layout of the app that has a binding inflates and binds. */
    @Test
    public void everyBoundLayoutBinds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(R.style.AppTheme);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (Field field : R.layout.class.getFields()) {
            Class<?> bindingClass = DataBinderMapperImpl.bindingClassOf(field.getName());
            if (bindingClass == null || bindingClass.getPackage() != FragmentHomeBindingImpl.class.getPackage()) {
                continue;
            }
            int layoutId = field.getInt(null);
            View root = LayoutInflater.from(context).inflate(layoutId, null);
            assertNotNull(field.getName(), mapper.getDataBinder(null, root, layoutId));
        }
    }
}
