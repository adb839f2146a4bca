package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * View holder for the saved photo screen. Each field is assigned once in the constructor, and none
 * is null.
 */
public abstract class ActivitySavePhotoBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final StkRelativeLayout notDataLayout;
    @NonNull
    public final StkRelativeLayout operationLayout;
    @NonNull
    public final StkRelativeLayout saveContainer;
    @NonNull
    public final StkRecycleView savePhotoRecycler;

    public ActivitySavePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopPartBinding itemTopPart, ImageView ivDelete, ImageView ivSelectAll,
        StkRelativeLayout notDataLayout, StkRelativeLayout operationLayout,
        StkRelativeLayout saveContainer, StkRecycleView savePhotoRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTopPart = itemTopPart;
        // Registers the top bar as a child binding, so its rebind requests are routed through this
        // one.
        setContainedBinding(this.itemTopPart);
        this.ivDelete = ivDelete;
        this.ivSelectAll = ivSelectAll;
        this.notDataLayout = notDataLayout;
        this.operationLayout = operationLayout;
        this.saveContainer = saveContainer;
        this.savePhotoRecycler = savePhotoRecycler;
    }
}
