package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item menu: a tvCancel, b tvCompress, c tvDelete, d tvRename, e tvShare.
 */
public abstract class DialogAllEditStyleBinding extends ViewDataBinding {

    public final TextView a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;

    /**
     * Parameters come in the order compress, delete, rename, share, cancel, but the fields run a
     * to e starting with cancel. Pass arguments in parameter order, not field order.
     */
    public DialogAllEditStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView tvCompress, TextView tvDelete, TextView tvRename, TextView tvShare, TextView tvCancel) {
        super((Object) _bindingComponent, _root, 0);
        this.a = tvCancel;
        this.b = tvCompress;
        this.c = tvDelete;
        this.d = tvRename;
        this.e = tvShare;
    }

}
