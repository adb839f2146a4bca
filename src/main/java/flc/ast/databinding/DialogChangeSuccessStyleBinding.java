package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the change-success dialog, exposing its cancel and confirm text views.
 */
public abstract class DialogChangeSuccessStyleBinding extends ViewDataBinding {

    public final TextView tvCancel;
    public final TextView tvConfirm;

    public DialogChangeSuccessStyleBinding(DataBindingComponent _bindingComponent, View _root,
            TextView tvCancel, TextView tvConfirm) {
        // Zero local field ids, since this layout observes nothing.
        super((Object) _bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

}
