package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

/**
 * Base binding for the PDF-name dialog, holding the name edit field, back text and save view.
 */
public abstract class DialogCreatePdfNameStyleBinding extends ViewDataBinding {

    public final StkEditText cetvName;
    public final TextView ivTitleBack;
    public final StkTextView tvSave;

    public DialogCreatePdfNameStyleBinding(DataBindingComponent _bindingComponent, View _root, StkEditText cetvName, TextView ivTitleBack, StkTextView tvSave) {
        // No local observable fields are registered, hence the zero.
        super((Object) _bindingComponent, _root, 0);
        this.cetvName = cetvName;
        this.ivTitleBack = ivTitleBack;
        this.tvSave = tvSave;
    }

}
