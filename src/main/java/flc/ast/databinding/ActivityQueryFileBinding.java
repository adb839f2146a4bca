package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The search screen (fields in slot order: search box, back, bottom bar, two event containers, result list, compress, delete, no-data text).
 */
public abstract class ActivityQueryFileBinding extends ViewDataBinding {

    public final EditText a;

    public final ImageView b;

    public final LinearLayout c;

    public final StkEvent1Container d;

    public final StkEvent5Container e;

    public final StkRecycleView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    /**
     * d and e have different container types, so swapping them fails to compile. g, h and i are
     * three TextViews tied to their fields by position alone.
     */
    public ActivityQueryFileBinding(DataBindingComponent bindingComponent, View root, EditText a, ImageView b, LinearLayout c, StkEvent1Container d, StkEvent5Container e, StkRecycleView f, TextView g, TextView h, TextView i) {
        // The cast selects the constructor that takes Object. The binding observes no fields.
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
