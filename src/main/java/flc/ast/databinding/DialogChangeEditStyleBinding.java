/*
 * Keeps the five text actions of the converted file's dialog as final fields, each assigned once
 * in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The converted file's menu: a preview, b delete, c rename, d share, e cancel.
 */
public abstract class DialogChangeEditStyleBinding extends ViewDataBinding {
    public final TextView tvSysPreview;
    public final TextView tvDelete;
    public final TextView tvRename;
    public final TextView tvShare;
    public final TextView tvCancel;

    /**
     * Parameter order matches field order: preview, delete, rename, share, then cancel.
     */
    public DialogChangeEditStyleBinding(DataBindingComponent _bindingComponent, View _root,
            TextView tvSysPreview, TextView tvDelete, TextView tvRename, TextView tvShare,
            TextView tvCancel) {
        // Passing 0 means the binding observes no data fields, so only these view references
        // matter.
        super(_bindingComponent, _root, 0);
        this.tvSysPreview = tvSysPreview;
        this.tvDelete = tvDelete;
        this.tvRename = tvRename;
        this.tvShare = tvShare;
        this.tvCancel = tvCancel;
    }
}
