/*
 * Holds an image row's picture, check mark and three text views in final fields set once by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * An image's row: a the picture, b the check mark, c the date, d the name, e the size.
 */
public abstract class ItemRvImg2PdfStyleBinding extends ViewDataBinding {
    public final ImageView convertItemImage;
    /**
     * The check image sits between the picture and the texts, in both field and parameter order.
     */
    public final ImageView convertItemCheck;
    public final TextView convertItemDate;
    public final TextView convertItemName;
    public final TextView convertItemSize;

    /**
     * Arguments map to fields by position.
     */
    public ItemRvImg2PdfStyleBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView convertItemImage, ImageView convertItemCheck, TextView convertItemDate,
            TextView convertItemName, TextView convertItemSize) {
        // 0 tells ViewDataBinding that no data fields are observed.
        super(_bindingComponent, _root, 0);
        this.convertItemImage = convertItemImage;
        this.convertItemCheck = convertItemCheck;
        this.convertItemDate = convertItemDate;
        this.convertItemName = convertItemName;
        this.convertItemSize = convertItemSize;
    }
}
