package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the compress-edit dialog, exposing size, delete, recompress and title text
 * views.
 */
public abstract class DialogCompressEditStyleBinding extends ViewDataBinding {

    public final TextView ctvSize;
    public final TextView tvDelete;
    public final TextView tvRecompress;
    public final TextView tvTitle;

    public DialogCompressEditStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView ctvSize, TextView tvDelete, TextView tvRecompress, TextView tvTitle) {
        // Zero observable fields, since the layout binds no data.
        super((Object) _bindingComponent, _root, 0);
        this.ctvSize = ctvSize;
        this.tvDelete = tvDelete;
        this.tvRecompress = tvRecompress;
        this.tvTitle = tvTitle;
    }

}
