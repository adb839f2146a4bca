package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The converted file's menu: a preview, b delete, c rename, d share, e cancel.
 */
public abstract class DialogChangeEditStyleBinding extends ViewDataBinding {
    public final TextView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;

    /**
     * Unlike DialogAllEditStyleBinding, each parameter goes straight into the field with the same
     * letter, so argument order equals the a to e order.
     */
    public DialogChangeEditStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView a, TextView b, TextView c, TextView d, TextView e) {
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
