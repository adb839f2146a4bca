/*
 * Gives typed access to the photo-compress screen's views and its included title binding. A
 * subclass supplies the views in constructor order, and the instance then acts as a
 * ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPhotoCompressBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding layoutTitle;
    @NonNull
    public final StkRelativeLayout statusBar;
    @NonNull
    public final StkRelativeLayout layoutEmpty;
    @NonNull
    public final StkRecycleView recyclerView;
    @NonNull
    public final TextView tvInputAlbum;

    /**
     * The two StkRelativeLayout arguments are told apart only by position.
     */
    public ActivityPhotoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopPartBinding layoutTitle, StkRelativeLayout statusBar,
        StkRelativeLayout layoutEmpty, StkRecycleView recyclerView, TextView tvInputAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        // Registers the title binding as a child, so its rebinds are driven by this binding's
        // pass.
        setContainedBinding(this.layoutTitle);
        this.statusBar = statusBar;
        this.layoutEmpty = layoutEmpty;
        this.recyclerView = recyclerView;
        this.tvInputAlbum = tvInputAlbum;
    }
}
