/*
 * Holds the tab strip and view pager of the compress screen as final fields, assigned once after
 * the parent constructor runs with zero observed local fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentFileCompressBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    public FragmentFileCompressBinding(DataBindingComponent bindingComponent, View root,
        TabLayout tabLayout, ViewPager viewPager) {
        super((Object) bindingComponent, root, 0
        );
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
