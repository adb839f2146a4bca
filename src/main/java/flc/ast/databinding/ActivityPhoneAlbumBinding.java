/*
 * Holds typed references to the photo-album screen's views and the binding of its included title
 * layout. A subclass finds the views in the inflated tree and passes them in the constructor's
 * parameter order. That order fixes which view each field gets, and the instance then behaves as a
 * ViewDataBinding with one child binding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPhoneAlbumBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding includeTitle;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivSelectAll;
    @NonNull
    public final StkLinearLayout llChooseContainer;
    @NonNull
    public final StkRelativeLayout event1Container;
    @NonNull
    public final StkRelativeLayout llNoData;
    @NonNull
    public final StkRelativeLayout llBottomEdit;
    @NonNull
    public final StkRelativeLayout textLayout;
    @NonNull
    public final StkRecycleView rvChooseList;
    @NonNull
    public final StkRecycleView rvPhotoList;
    @NonNull
    public final TextView tvChooseTips;

    /**
     * Parameter order is the contract with subclasses: same-typed arguments are told apart only by
     * their position, and nothing checks view ids.
     */
    public ActivityPhoneAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopPartBinding includeTitle, ImageView ivDelete, ImageView ivSelectAll,
        StkLinearLayout llChooseContainer, StkRelativeLayout event1Container,
        StkRelativeLayout llNoData, StkRelativeLayout llBottomEdit,
        StkRelativeLayout textLayout, StkRecycleView rvChooseList,
        StkRecycleView rvPhotoList, TextView tvChooseTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        // Makes the title binding a child of this one, so its rebinds run through this binding's
        // pass rather than being scheduled alone.
        setContainedBinding(this.includeTitle);
        this.ivDelete = ivDelete;
        this.ivSelectAll = ivSelectAll;
        this.llChooseContainer = llChooseContainer;
        this.event1Container = event1Container;
        this.llNoData = llNoData;
        this.llBottomEdit = llBottomEdit;
        this.textLayout = textLayout;
        this.rvChooseList = rvChooseList;
        this.rvPhotoList = rvPhotoList;
        this.tvChooseTips = tvChooseTips;
    }
}
