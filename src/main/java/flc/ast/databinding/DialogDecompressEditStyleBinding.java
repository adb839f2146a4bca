/*
 * Holds the decompress-edit dialog's three text views in public final fields. They are assigned in
 * constructor order after the base is built with 0 observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the decompress-edit dialog with rename, delete and cancel text views.
 */
public abstract class DialogDecompressEditStyleBinding extends ViewDataBinding {

    public final TextView tvRename;
    public final TextView tvDelete;
    public final TextView tvCancel;

    public DialogDecompressEditStyleBinding(DataBindingComponent _bindingComponent, View _root,
            TextView tvRename, TextView tvDelete, TextView tvCancel) {
        // Runs before the field assignments, as Java requires the super call to come first.
        super((Object) _bindingComponent, _root, 0);
        this.tvRename = tvRename;
        this.tvDelete = tvDelete;
        this.tvCancel = tvCancel;
    }

}
