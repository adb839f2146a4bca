/*
 * Holds the rename dialog's name edit field, confirm text and cancel view in public final fields.
 * Each reference is set once from its constructor argument and cannot change. The base is created
 * with 0 observable fields, which matches a subclass whose onFieldChange always returns false.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

/**
 * Base binding for the rename dialog with the name edit field, confirm text and cancel view.
 */
public abstract class DialogRenameStyleBinding extends ViewDataBinding {

    public final StkEditText cetvName;
    public final TextView tvConfirm;
    public final StkTextView tvCancel;

    public DialogRenameStyleBinding(DataBindingComponent _bindingComponent, View _root,
            StkEditText cetvName, TextView tvConfirm, StkTextView tvCancel) {
        super((Object) _bindingComponent, _root, 0);
        this.cetvName = cetvName;
        this.tvConfirm = tvConfirm;
        this.tvCancel = tvCancel;
    }

}
