package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * View holder for the phone album screen. Each field is assigned once in the constructor, and none
 * is null.
 */
public abstract class ActivityPhoneAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final StkLinearLayout childRvLayout;
    @NonNull
    public final StkRelativeLayout albumContainer;
    @NonNull
    public final StkRelativeLayout notDataLayout;
    @NonNull
    public final StkRelativeLayout operationLayout;
    @NonNull
    public final StkRelativeLayout textLayout;
    @NonNull
    public final StkRecycleView albumChildRecycler;
    @NonNull
    public final StkRecycleView phoneAlbumRecycler;
    @NonNull
    public final TextView selectNumText;

    public ActivityPhoneAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopPartBinding itemTopPart, ImageView ivDelete, ImageView ivSelectAll,
        StkLinearLayout childRvLayout, StkRelativeLayout albumContainer,
        StkRelativeLayout notDataLayout, StkRelativeLayout operationLayout,
        StkRelativeLayout textLayout, StkRecycleView albumChildRecycler,
        StkRecycleView phoneAlbumRecycler, TextView selectNumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTopPart = itemTopPart;
        // Makes the included top bar a child binding, so its rebind requests are routed through
        // this one.
        setContainedBinding(this.itemTopPart);
        this.ivDelete = ivDelete;
        this.ivSelectAll = ivSelectAll;
        this.childRvLayout = childRvLayout;
        this.albumContainer = albumContainer;
        this.notDataLayout = notDataLayout;
        this.operationLayout = operationLayout;
        this.textLayout = textLayout;
        this.albumChildRecycler = albumChildRecycler;
        this.phoneAlbumRecycler = phoneAlbumRecycler;
        this.selectNumText = selectNumText;
    }
}
