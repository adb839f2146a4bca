/*
 * Holds the delete dialog's confirm text and its StkTextView cancel view as public final fields.
 * Both are set from the constructor after the base gets 0 observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Base binding for the delete dialog, exposing the confirm text and cancel view.
 */
public abstract class DialogDeleteStyleBinding extends ViewDataBinding {

    public final TextView tvConfirm;
    /**
     * Typed as StkTextView rather than TextView, so subclasses must pass that type.
     */
    public final StkTextView tvCancel;

    public DialogDeleteStyleBinding(DataBindingComponent _bindingComponent, View _root,
            TextView tvConfirm, StkTextView tvCancel) {
        super((Object) _bindingComponent, _root, 0);
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
    }

}
