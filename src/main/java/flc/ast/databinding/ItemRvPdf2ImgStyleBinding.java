/*
 * Holds a PDF row's check mark and three text views in final fields set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A PDF's row: a the check mark, b the date, c the name, d the size.
 */
public abstract class ItemRvPdf2ImgStyleBinding extends ViewDataBinding {
    /**
     * Unlike the image row, there is no picture view; the check is the only image.
     */
    public final ImageView convertItemCheck;
    public final TextView convertItemDate;
    public final TextView convertItemName;
    public final TextView convertItemSize;

    /**
     * Arguments map to fields by position.
     */
    public ItemRvPdf2ImgStyleBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView convertItemCheck, TextView convertItemDate, TextView convertItemName,
            TextView convertItemSize) {
        // 0 means the binding observes no data fields.
        super(_bindingComponent, _root, 0);
        this.convertItemCheck = convertItemCheck;
        this.convertItemDate = convertItemDate;
        this.convertItemName = convertItemName;
        this.convertItemSize = convertItemSize;
    }
}
