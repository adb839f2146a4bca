/*
 * Gives typed access to the save-photo screen's views: two image buttons, three containers and a
 * photo list, plus the binding of an included title layout. A subclass passes the views in
 * constructor order, and the instance then acts as a ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySavePhotoBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding includeTitle;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final StkRelativeLayout emptyView;
    @NonNull
    public final StkRelativeLayout bottomBar;
    @NonNull
    public final StkRelativeLayout eventContainer;
    @NonNull
    public final StkRecycleView rvPhotoList;

    /**
     * Arguments fill the fields strictly by position; nothing checks which layout view each one
     * is.
     */
    public ActivitySavePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopPartBinding includeTitle, ImageView ivDelete, ImageView ivSelectAll,
        StkRelativeLayout emptyView, StkRelativeLayout bottomBar,
        StkRelativeLayout eventContainer, StkRecycleView rvPhotoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        // Registers the title binding as a child, so its rebinds run inside this binding's pass
        // instead of separately.
        setContainedBinding(this.includeTitle);
        this.ivDelete = ivDelete;
        this.ivSelectAll = ivSelectAll;
        this.emptyView = emptyView;
        this.bottomBar = bottomBar;
        this.eventContainer = eventContainer;
        this.rvPhotoList = rvPhotoList;
    }
}
