package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the launcher's page container and its bottom bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public final FrameLayout flFragment;

    public final LinearLayout llBar;

    public final TextView tvHome;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root, FrameLayout flFragment,
            LinearLayout llBar, TextView tvHome) {
        super((Object) bindingComponent, root, 0);
        this.flFragment = flFragment;
        this.llBar = llBar;
        this.tvHome = tvHome;
    }
}
