package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An image's row: a the picture, b the check mark, c the date, d the name, e the size.
 */
public abstract class ItemRvImg2PdfStyleBinding extends ViewDataBinding {
    /**
     * Assigned once from the constructor; none of the five is checked for null.
     */
    public final ImageView a;
    public final ImageView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;

    public ItemRvImg2PdfStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView a, ImageView b, TextView c, TextView d, TextView e) {
        // 0: the binding observes no fields.
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
