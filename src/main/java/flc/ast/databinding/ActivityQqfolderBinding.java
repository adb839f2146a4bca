/*
 * Data binding holder for the QQFolderActivity screen. Every field is one view of its layout,
 * assigned once in the constructor: two lists, rvKind and rvFile, and an event container beside
 * the header, edit bar and text views.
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
 * The QQ files screen, laid out like the documents screen (fields in slot order: back, bottom edit bar, event container, edit title, title, categories, files, cancel, compress, delete, edit, no-data text, select all).
 */
public abstract class ActivityQqfolderBinding extends ViewDataBinding {

    public final ImageView ivBack;

    public final LinearLayout llBottom;

    public final StkEvent5Container event5Container;

    public final RelativeLayout rlEdit;

    public final RelativeLayout rlTitle;

    /**
     * rvKind and rvFile share a type, so only the constructor's argument order tells them apart.
     */
    public final StkRecycleView rvKind;

    public final StkRecycleView rvFile;

    public final TextView tvCancel;

    public final TextView tvCompress;

    public final TextView tvDelete;

    public final TextView tvEdit;

    public final TextView tvNoData;

    public final TextView tvSelectAll;

    /**
     * The generated subclass must pass views in exactly this order. Swapping two arguments of the
     * same type, such as tvDelete and tvEdit, compiles but binds the wrong views.
     */
    public ActivityQqfolderBinding(DataBindingComponent bindingComponent, View root,
            ImageView ivBack, LinearLayout llBottom, StkEvent5Container event5Container,
            RelativeLayout rlEdit, RelativeLayout rlTitle, StkRecycleView rvKind,
            StkRecycleView rvFile, TextView tvCancel, TextView tvCompress, TextView tvDelete,
            TextView tvEdit, TextView tvNoData, TextView tvSelectAll) {
        // 0 is ViewDataBinding's local field count: nothing in the layout is observed.
        super((Object) bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.llBottom = llBottom;
        this.event5Container = event5Container;
        this.rlEdit = rlEdit;
        this.rlTitle = rlTitle;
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
