/*
 * Exposes the four action views of the compress-edit dialog as public final fields. Each is
 * assigned once from the constructor argument of the same name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the compress-edit dialog, exposing decompress, rename, share and cancel text
 * views.
 */
public abstract class DialogCompressEditStyleBinding extends ViewDataBinding {

    public final TextView tvDecompress;
    public final TextView tvRename;
    public final TextView tvShare;
    public final TextView tvCancel;

    public DialogCompressEditStyleBinding(DataBindingComponent _bindingComponent, View _root,
            TextView tvDecompress, TextView tvRename, TextView tvShare, TextView tvCancel) {
        // The 0 gives ViewDataBinding no observable local fields to track.
        super((Object) _bindingComponent, _root, 0);
        this.tvDecompress = tvDecompress;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
        this.tvCancel = tvCancel;
    }

}
