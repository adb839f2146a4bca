package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the decompress-edit dialog with name, operation tip and title text views.
 */
public abstract class DialogDecompressEditStyleBinding extends ViewDataBinding {

    public final TextView tvName;
    public final TextView tvOperaTip;
    public final TextView tvTitle;

    public DialogDecompressEditStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView tvName, TextView tvOperaTip, TextView tvTitle) {
        // Zero observables, as this layout binds no data.
        super((Object) _bindingComponent, _root, 0);
        this.tvName = tvName;
        this.tvOperaTip = tvOperaTip;
        this.tvTitle = tvTitle;
    }

}
