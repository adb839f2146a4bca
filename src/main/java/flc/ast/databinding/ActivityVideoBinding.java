package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the video screen's views: back (a), edit bar (b), edit header (c), title header (d), list
 * (e), cancel (f), compress (g), delete (h), edit (i), empty text (j) and select all (k).
 */
public abstract class ActivityVideoBinding extends ViewDataBinding {

    public final ImageView a;

    public final LinearLayout b;

    public final RelativeLayout c;

    public final RelativeLayout d;

    public final StkRecycleView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public final TextView j;

    public final TextView k;

    /**
     * This has the same signature as ActivityPictureBinding. The six TextViews f through k bind by
     * position only, in the order given by the class comment.
     */
    public ActivityVideoBinding(DataBindingComponent bindingComponent, View root, ImageView a, LinearLayout b,
            RelativeLayout c, RelativeLayout d, StkRecycleView e, TextView f, TextView g, TextView h, TextView i,
            TextView j, TextView k) {
        // The cast selects the constructor that takes Object. The 0 means no observed fields.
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
    }
}
