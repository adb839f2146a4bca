/*
 * Stores the archive list screen's views under names that differ from its constructor's
 * parameters, so each argument must be mapped to its field by position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the archives list; the views come in ascending id order: ivBack, llBottom,
 * rlEdit, rlTitle, rvList, tvCancel, tvDelete, tvEdit, tvNoData, tvSelectAll.
 */
public abstract class ActivityCompressBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final LinearLayout llEditMenu;
    public final RelativeLayout llEditTitle;
    public final RelativeLayout llTitle;
    public final StkRecycleView rvCompressList;
    public final TextView ivCancel;
    public final TextView ivDelete;
    public final TextView ivMoreMode;
    public final TextView tvNoData;
    public final TextView flSelect;

    /**
     * Parameter names follow the layout ids while fields use other names: llBottom becomes
     * llEditMenu, rlEdit llEditTitle, rlTitle llTitle, rvList rvCompressList, tvEdit ivMoreMode
     * and tvSelectAll flSelect.
     */
    public ActivityCompressBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack,
            LinearLayout llBottom, RelativeLayout rlEdit, RelativeLayout rlTitle, StkRecycleView rvList,
            TextView tvCancel, TextView tvDelete, TextView tvEdit, TextView tvNoData, TextView tvSelectAll) {
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.llEditMenu = llBottom;
        this.llEditTitle = rlEdit;
        this.llTitle = rlTitle;
        this.rvCompressList = rvList;
        // The tvCancel and tvDelete views land in ivCancel and ivDelete, which are typed TextView.
        this.ivCancel = tvCancel;
        this.ivDelete = tvDelete;
        this.ivMoreMode = tvEdit;
        this.tvNoData = tvNoData;
        this.flSelect = tvSelectAll;
    }
}
