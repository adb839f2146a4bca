/*
 * Holds final references to the PDF-to-images screen's five views, each set once from the
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import stark.common.basic.view.container.StkRecycleView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The PDF-to-images screen: back, the PDF list, its no-data text and the two buttons.
 */
public abstract class ActivityPdf2ImgBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final StkRecycleView rvPdf;
    public final TextView tvNoData;
    /**
     * tvCancel and tvConfirm share a type and follow one another in the constructor, so the
     * compiler cannot catch a swap.
     */
    public final TextView tvCancel;
    public final TextView tvConfirm;

    public ActivityPdf2ImgBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack, StkRecycleView rvPdf, TextView tvNoData, TextView tvCancel, TextView tvConfirm) {
        // 0 observed fields means nothing observable drives these views.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.rvPdf = rvPdf;
        this.tvNoData = tvNoData;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
