/*
 * Holds the four text views of the compress-edit record dialog for callers to use directly. The
 * fields are final, so each reference is fixed at construction.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the compress-edit record dialog with delete, rename, share and cancel text
 * views.
 */
public abstract class DialogCompressEditRecordStyleBinding extends ViewDataBinding {

    public final TextView tvDelete;
    public final TextView tvRename;
    public final TextView tvShare;
    public final TextView tvCancel;

    public DialogCompressEditRecordStyleBinding(DataBindingComponent _bindingComponent, View _root,
            TextView tvDelete, TextView tvRename, TextView tvShare, TextView tvCancel) {
        // Passes 0 as the local field count, consistent with a subclass that tracks no observed
        // fields.
        super((Object) _bindingComponent, _root, 0);
        this.tvDelete = tvDelete;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
        this.tvCancel = tvCancel;
    }

}
