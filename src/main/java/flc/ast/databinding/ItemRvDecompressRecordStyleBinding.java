package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A file row: a more icon, a video mark, the file's icon, the edit-mode check, and its date, name and size.
 */
public abstract class ItemRvDecompressRecordStyleBinding extends ViewDataBinding {

    /**
     * The seven views are set once, in the class comment's order, with no null check.
     */
    public final ImageView a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;

    public ItemRvDecompressRecordStyleBinding(DataBindingComponent bindingComponent, View root, ImageView a, ImageView b, ImageView c, ImageView d, TextView e, TextView f, TextView g) {
        // The cast picks the Object-typed ViewDataBinding constructor; 0 observable fields.
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
