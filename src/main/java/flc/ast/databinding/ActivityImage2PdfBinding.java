/*
 * Keeps final references to the images-to-PDF screen's six views, assigned once from the
 * constructor arguments in declaration order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The images-to-PDF screen: back, the event container, the image list, its tip and the two buttons.
 */
public abstract class ActivityImage2PdfBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final StkEvent5Container event5Container;
    public final StkRecycleView rvImage;
    public final TextView tvTip;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    /**
     * tvCancel and tvConfirm are both TextViews and adjacent, so swapping their arguments would
     * still compile.
     */
    public ActivityImage2PdfBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack, StkEvent5Container event5Container, StkRecycleView rvImage, TextView tvTip, TextView tvCancel, TextView tvConfirm) {
        // The third argument 0 means ViewDataBinding watches no observable fields for this screen.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.event5Container = event5Container;
        this.rvImage = rvImage;
        this.tvTip = tvTip;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
