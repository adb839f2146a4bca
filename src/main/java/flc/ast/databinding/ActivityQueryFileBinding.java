/*
 * Data binding holder for QueryFileActivity's search screen; each field is one view, assigned once
 * in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The search screen (fields in slot order: search box, back, bottom bar, two event containers, result list, compress, delete, no-data text).
 */
public abstract class ActivityQueryFileBinding extends ViewDataBinding {

    /**
     * LoadFilesTask reads this text after each load to filter the file list, so the results follow
     * whatever is typed at that moment.
     */
    public final EditText etContent;

    public final ImageView ivBack;

    public final LinearLayout llBottom;

    public final StkEvent1Container event1Container;

    public final StkEvent5Container event5Container;

    public final StkRecycleView rvList;

    public final TextView tvCompress;

    public final TextView tvDelete;

    public final TextView tvNoData;

    /**
     * tvCompress, tvDelete and tvNoData share a type, so swapping them in the argument list still
     * compiles but wires the wrong views.
     */
    public ActivityQueryFileBinding(DataBindingComponent bindingComponent, View root,
            EditText etContent, ImageView ivBack, LinearLayout llBottom,
            StkEvent1Container event1Container, StkEvent5Container event5Container,
            StkRecycleView rvList, TextView tvCompress, TextView tvDelete, TextView tvNoData) {
        // 0 is the local field count given to ViewDataBinding: the layout has no observable
        // variables.
        super((Object) bindingComponent, root, 0);
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.llBottom = llBottom;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvList = rvList;
        this.tvCompress = tvCompress;
        this.tvDelete = tvDelete;
        this.tvNoData = tvNoData;
    }
}
