/*
 * Holds one file row's three images and three texts as final fields, filled by
 * ItemCompressStyleBindingImpl through this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A file row: a more icon, the file's icon, the edit-mode check, and its date, name and size.
 */
public abstract class ItemCompressStyleBinding extends ViewDataBinding {

    public final ImageView ivItemMore;
    public final ImageView ivItemIcon;
    public final ImageView ivItemSelect;
    public final TextView tvItemDate;
    public final TextView tvItemName;
    public final TextView tvItemSize;

    /**
     * The images come first, in more, icon, select order, then date, name and size; arguments map
     * to fields by position.
     */
    public ItemCompressStyleBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivItemMore, ImageView ivItemIcon, ImageView ivItemSelect, TextView tvItemDate,
            TextView tvItemName, TextView tvItemSize) {
        // The Object cast picks the Object-typed super constructor, and 0 declares no observed
        // fields.
        super((Object) bindingComponent, root, 0);
        this.ivItemMore = ivItemMore;
        this.ivItemIcon = ivItemIcon;
        this.ivItemSelect = ivItemSelect;
        this.tvItemDate = tvItemDate;
        this.tvItemName = tvItemName;
        this.tvItemSize = tvItemSize;
    }
}
