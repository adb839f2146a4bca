package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the compress-edit record dialog with content, delete, name and title text
 * views.
 */
public abstract class DialogCompressEditRecordStyleBinding extends ViewDataBinding {

    public final TextView tvContent;
    public final TextView tvDelete;
    public final TextView tvName;
    public final TextView tvTitle;

    public DialogCompressEditRecordStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView tvContent, TextView tvDelete, TextView tvName, TextView tvTitle) {
        // The zero passes no local observable fields, as none are bound.
        super((Object) _bindingComponent, _root, 0);
        this.tvContent = tvContent;
        this.tvDelete = tvDelete;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

}
