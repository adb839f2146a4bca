/*
 * Keeps final typed references to the documents screen's thirteen views, all assigned in the
 * constructor from arguments passed in the same order as the fields are declared; no observable
 * fields are watched.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The documents screen: title and edit bars, kind chips, the file list and the edit actions.
 */
public abstract class ActivityDocBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final LinearLayout llBottomEdit;

    public final StkEvent5Container event5Container;

    public final RelativeLayout llEditTitle;

    public final RelativeLayout llTitle;

    /**
     * rvKind and rvFile are two separate lists of the same type, so their argument order alone
     * decides which list each field holds; swapping them in the constructor would still compile.
     */
    public final StkRecycleView rvKind;

    public final StkRecycleView rvFile;

    public final TextView tvCancel;

    public final TextView tvCompress;

    public final TextView tvDelete;

    public final TextView tvEdit;

    public final TextView tvNoData;

    public final TextView tvSelectAll;

    public ActivityDocBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack, LinearLayout llBottomEdit, StkEvent5Container event5Container, RelativeLayout llEditTitle, RelativeLayout llTitle, StkRecycleView rvKind, StkRecycleView rvFile, TextView tvCancel, TextView tvCompress, TextView tvDelete, TextView tvEdit, TextView tvNoData, TextView tvSelectAll) {
        // 0 is the number of observed fields; this binding has none.
        super((Object) bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.llBottomEdit = llBottomEdit;
        this.event5Container = event5Container;
        this.llEditTitle = llEditTitle;
        this.llTitle = llTitle;
        this.rvKind = rvKind;
        this.rvFile = rvFile;
        this.tvCancel = tvCancel;
        this.tvCompress = tvCompress;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvNoData = tvNoData;
        this.tvSelectAll = tvSelectAll;
    }
}
