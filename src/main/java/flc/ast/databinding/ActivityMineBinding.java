/*
 * Keeps final references to the "mine" screen's seven views, each assigned once in the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the "mine" screen's back button, its two event containers and its four entries.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final RelativeLayout ivAbout;

    /**
     * event1Container1 and event1Container2 share a type, so swapping their arguments would
     * compile and bind the wrong container.
     */
    public final StkEvent1Container event1Container1;

    public final StkEvent1Container event1Container2;

    public final RelativeLayout ivCopyRight;

    public final RelativeLayout ivSetting;

    public final RelativeLayout ivSuggestion;

    /**
     * Arguments come in a different order from the field declarations, with ivCopyRight second and
     * ivAbout sixth; assignments go by name, so only the argument order decides which view each
     * field receives.
     */
    public ActivityMineBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            RelativeLayout ivCopyRight, StkEvent1Container event1Container1, StkEvent1Container event1Container2,
            RelativeLayout ivSuggestion, RelativeLayout ivAbout, RelativeLayout ivSetting) {
        super((Object) bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.ivAbout = ivAbout;
        this.event1Container1 = event1Container1;
        this.event1Container2 = event1Container2;
        this.ivCopyRight = ivCopyRight;
        this.ivSetting = ivSetting;
        this.ivSuggestion = ivSuggestion;
    }
}
