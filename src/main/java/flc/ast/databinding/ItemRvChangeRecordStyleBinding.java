/*
 * Holds the converted file row's thumbnail and three text views in final fields set once by the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A converted file's row: a the thumbnail, b the date, c the name, d the size.
 */
public abstract class ItemRvChangeRecordStyleBinding extends ViewDataBinding {
    /**
     * The only image; the other three fields are TextViews.
     */
    public final ImageView convertItemImage;
    public final TextView convertItemDate;
    public final TextView convertItemName;
    public final TextView convertItemSize;

    /**
     * Arguments map to fields by position: image, date, name, size.
     */
    public ItemRvChangeRecordStyleBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView convertItemImage, TextView convertItemDate, TextView convertItemName,
            TextView convertItemSize) {
        // 0 tells ViewDataBinding that this row observes no data fields.
        super(_bindingComponent, _root, 0);
        this.convertItemImage = convertItemImage;
        this.convertItemDate = convertItemDate;
        this.convertItemName = convertItemName;
        this.convertItemSize = convertItemSize;
    }
}
