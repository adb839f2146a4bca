package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The QQ files screen, laid out like the documents screen (fields in slot order: back, bottom edit bar, event container, edit title, title, categories, files, cancel, compress, delete, edit, no-data text, select all).
 */
public abstract class ActivityQqfolderBinding extends ViewDataBinding {

    public final ImageView a;

    public final LinearLayout b;

    public final StkEvent5Container c;

    public final RelativeLayout d;

    public final RelativeLayout e;

    public final StkRecycleView f;

    public final StkRecycleView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    public final TextView l;

    public final TextView m;

    /**
     * f and g are both StkRecycleView, d and e are both RelativeLayout, and h through m are all
     * TextView. Each run binds by position only, so its order must follow the slot order in the
     * class comment.
     */
    public ActivityQqfolderBinding(DataBindingComponent bindingComponent, View root, ImageView a, LinearLayout b, StkEvent5Container c, RelativeLayout d, RelativeLayout e, StkRecycleView f, StkRecycleView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m) {
        // The cast selects the constructor that takes Object. The count 0 means no observed
        // fields.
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
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }
}
