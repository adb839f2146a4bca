/*
 * Holds final references to the settings screen's back button and switch, both set once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the settings screen's back button and its personal recommendation switch.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final Switch swPersonalRecommend;

    /**
     * ActivitySettingBindingImpl gives ivBack slot 1 and the switch slot 2, so they arrive as the
     * third and fourth constructor arguments.
     */
    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            Switch swPersonalRecommend) {
        super((Object) bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.swPersonalRecommend = swPersonalRecommend;
    }
}
