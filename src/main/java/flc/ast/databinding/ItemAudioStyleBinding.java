/*
 * Holds one audio row's four views in final fields, which ItemAudioStyleBindingImpl fills through
 * its constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an audio row's views: name, size and date, the menu icon and the selection mark.
 */
public abstract class ItemAudioStyleBinding extends ViewDataBinding {

    public final TextView tvName;

    public final TextView tvDesc;

    public final ImageView ivItemMenu;

    public final ImageView ivSelect;

    /**
     * The text views come first, then the two images.
     */
    public ItemAudioStyleBinding(DataBindingComponent bindingComponent, View root, TextView tvName, TextView tvDesc,
            ImageView ivItemMenu, ImageView ivSelect) {
        // Casting to Object picks the Object-typed super constructor; 0 means no data fields are
        // observed.
        super((Object) bindingComponent, root, 0);
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.ivItemMenu = ivItemMenu;
        this.ivSelect = ivSelect;
    }
}
