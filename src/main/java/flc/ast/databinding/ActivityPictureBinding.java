/*
 * Data binding holder for the picture screen. Each field is one view of the layout, set once in
 * the constructor and read directly by code such as LoadPhotosTask, which toggles rvList and
 * tvNoData.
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
 * Holds the picture screen's views: back, edit bar, edit header, title header, list, cancel,
 * compress, delete, edit, empty text and select all.
 */
public abstract class ActivityPictureBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final LinearLayout llBottom;

    public final RelativeLayout rlEdit;

    public final RelativeLayout rlTitle;

    public final StkRecycleView rvList;

    public final TextView tvCancel;

    public final TextView tvCompress;

    public final TextView tvDelete;

    public final TextView tvEdit;

    public final TextView tvNoData;

    public final TextView tvSelectAll;

    /**
     * Several parameters share a type, such as the five TextViews, so passing them out of order
     * still compiles but wires the wrong views.
     */
    public ActivityPictureBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            LinearLayout llBottom, RelativeLayout rlEdit, RelativeLayout rlTitle,
            StkRecycleView rvList, TextView tvCancel, TextView tvCompress, TextView tvDelete,
            TextView tvEdit, TextView tvNoData, TextView tvSelectAll) {
        // The last argument is ViewDataBinding's local field count; 0 means the layout has no
        // observable variables to watch.
        super((Object) bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.llBottom = llBottom;
        this.rlEdit = rlEdit;
        this.rlTitle = rlTitle;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvCompress = tvCompress;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvNoData = tvNoData;
        this.tvSelectAll = tvSelectAll;
    }
}
