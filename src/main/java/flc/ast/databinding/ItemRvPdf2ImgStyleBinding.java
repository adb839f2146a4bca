package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A PDF's row: a the check mark, b the date, c the name, d the size.
 */
public abstract class ItemRvPdf2ImgStyleBinding extends ViewDataBinding {
    /**
     * Set once by the constructor; none is checked for null.
     */
    public final ImageView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;

    public ItemRvPdf2ImgStyleBinding(DataBindingComponent _bindingComponent, View _root, ImageView a, TextView b, TextView c, TextView d) {
        // 0: no observable fields, so there is nothing for onFieldChange to report.
        super(_bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
