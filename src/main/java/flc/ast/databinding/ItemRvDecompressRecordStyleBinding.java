/*
 * Holds one file row's four images and three texts as final fields, set once by the constructor
 * that ItemRvDecompressRecordStyleBindingImpl calls.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A file row: a more icon, a video mark, the file's icon, the edit-mode check, and its date, name and size.
 */
public abstract class ItemRvDecompressRecordStyleBinding extends ViewDataBinding {

    public final ImageView ivItemMore;
    /**
     * The only field absent from the otherwise matching ItemCompressStyleBinding row.
     */
    public final ImageView ivItemVideo;
    public final ImageView ivItemIcon;
    public final ImageView ivItemSelect;
    public final TextView tvItemDate;
    public final TextView tvItemName;
    public final TextView tvItemSize;

    /**
     * Parameter order (more, video, icon, select, date, name, size) matches field order.
     */
    public ItemRvDecompressRecordStyleBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivItemMore, ImageView ivItemVideo, ImageView ivItemIcon,
            ImageView ivItemSelect, TextView tvItemDate, TextView tvItemName, TextView tvItemSize) {
        // The Object cast picks the Object-typed super constructor; 0 means no observed fields.
        super((Object) bindingComponent, root, 0);
        this.ivItemMore = ivItemMore;
        this.ivItemVideo = ivItemVideo;
        this.ivItemIcon = ivItemIcon;
        this.ivItemSelect = ivItemSelect;
        this.tvItemDate = tvItemDate;
        this.tvItemName = tvItemName;
        this.tvItemSize = tvItemSize;
    }
}
