package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the change-success dialog, exposing its back and title text views.
 */
public abstract class DialogChangeSuccessStyleBinding extends ViewDataBinding {

    public final TextView ivTitleBack;
    public final TextView tvTitle;

    public DialogChangeSuccessStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView ivTitleBack, TextView tvTitle) {
        // Zero local field ids, since this layout observes nothing.
        super((Object) _bindingComponent, _root, 0);
        this.ivTitleBack = ivTitleBack;
        this.tvTitle = tvTitle;
    }

}
