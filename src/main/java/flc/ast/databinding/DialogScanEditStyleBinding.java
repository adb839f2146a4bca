package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the scan-edit dialog, exposing delete, image, PDF and share text views.
 */
public abstract class DialogScanEditStyleBinding extends ViewDataBinding {

    public final TextView tvDelete;
    public final TextView tvImage;
    public final TextView tvPdf;
    public final TextView tvShare;

    public DialogScanEditStyleBinding(DataBindingComponent _bindingComponent, View _root, TextView tvDelete, TextView tvImage, TextView tvPdf, TextView tvShare) {
        // Zero observable fields, since nothing in this layout is data-bound.
        super((Object) _bindingComponent, _root, 0);
        this.tvDelete = tvDelete;
        this.tvImage = tvImage;
        this.tvPdf = tvPdf;
        this.tvShare = tvShare;
    }

}
