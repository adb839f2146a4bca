/*
 * Exposes the scan-edit dialog's edit, rename, delete and cancel views as public final fields,
 * assigned once from the constructor's arguments in that order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the scan-edit dialog, exposing its edit, rename, delete and cancel text views.
 */
public abstract class DialogScanEditStyleBinding extends ViewDataBinding {

    public final TextView tvEdit;
    public final TextView tvRename;
    public final TextView tvDelete;
    public final TextView tvCancel;

    public DialogScanEditStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView tvEdit, TextView tvRename, TextView tvDelete, TextView tvCancel) {
        // The 0 tells ViewDataBinding there are no observable local fields to watch.
        super((Object) _bindingComponent, _root, 0);
        this.tvEdit = tvEdit;
        this.tvRename = tvRename;
        this.tvDelete = tvDelete;
        this.tvCancel = tvCancel;
    }

}
