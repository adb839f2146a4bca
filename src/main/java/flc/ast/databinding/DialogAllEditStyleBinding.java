/*
 * Keeps references to the five text actions of a file menu dialog in final fields set by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the item menu: a tvCancel, b tvCompress, c tvDelete, d tvRename, e tvShare.
 */
public abstract class DialogAllEditStyleBinding extends ViewDataBinding {

    public final TextView tvCancel;
    public final TextView tvCompress;
    public final TextView tvDelete;
    public final TextView tvRename;
    public final TextView tvShare;

    /**
     * Callers pass the views in compress, delete, rename, share, cancel order, which is not the
     * field order.
     */
    public DialogAllEditStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView tvCompress, TextView tvDelete, TextView tvRename, TextView tvShare, TextView tvCancel) {
        // The Object cast makes Java pick the Object-typed super constructor; 0 declares no
        // observed data fields.
        super((Object) _bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.tvCompress = tvCompress;
        this.tvDelete = tvDelete;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
    }

}
