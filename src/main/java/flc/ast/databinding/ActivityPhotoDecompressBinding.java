/*
 * Gives typed access to the photo-decompress screen's views and its included title binding. A
 * subclass passes the views in constructor order, and the instance then acts as a ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPhotoDecompressBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding includeTitle;
    @NonNull
    public final StkRelativeLayout statusBar;
    @NonNull
    public final StkRelativeLayout llEmpty;
    @NonNull
    public final StkRecycleView rvPhotos;
    @NonNull
    public final TextView tvDocChoose;
    @NonNull
    public final TextView notDataText;

    /**
     * Fields receive their arguments strictly by position, and nothing checks view ids.
     */
    public ActivityPhotoDecompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopPartBinding includeTitle, StkRelativeLayout statusBar,
        StkRelativeLayout llEmpty, StkRecycleView rvPhotos,
        TextView tvDocChoose, TextView notDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        // Links the title binding as a child, so its rebinds run inside this binding's pass.
        setContainedBinding(this.includeTitle);
        this.statusBar = statusBar;
        this.llEmpty = llEmpty;
        this.rvPhotos = rvPhotos;
        this.tvDocChoose = tvDocChoose;
        this.notDataText = notDataText;
    }
}
