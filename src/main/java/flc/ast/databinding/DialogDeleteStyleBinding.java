package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

/**
 * Base binding for the delete dialog, exposing the back text and save view.
 */
public abstract class DialogDeleteStyleBinding extends ViewDataBinding {

    public final TextView ivTitleBack;
    public final StkTextView tvSave;

    public DialogDeleteStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView ivTitleBack, StkTextView tvSave) {
        // The zero means no observable fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.ivTitleBack = ivTitleBack;
        this.tvSave = tvSave;
    }

}
