package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Base binding for the unzip screen; the views come in ascending id order: ivBack, ivIsDelete,
 * the event-1 and event-5 containers (ids ivCopyRight, ivSetting), tvCompress (the start button), tvFileName, tvFilePath.
 */
public abstract class ActivityDecompressSetBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivIsDelete;
    public final StkEvent1Container ivMore;
    public final StkEvent5Container flStart;
    public final StkTextView tvCompressStart;
    public final TextView tvFileName;
    public final TextView tvFilePath;

    /**
     * Here event1Container is stored as ivMore and event5Container as flStart, the other way round
     * from the zip screen.
     */
    public ActivityDecompressSetBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack,
            ImageView ivIsDelete, StkEvent1Container event1Container, StkEvent5Container event5Container,
            StkTextView tvCompress, TextView tvFileName, TextView tvFilePath) {
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivIsDelete = ivIsDelete;
        this.ivMore = event1Container;
        this.flStart = event5Container;
        this.tvCompressStart = tvCompress;
        this.tvFileName = tvFileName;
        this.tvFilePath = tvFilePath;
    }
}
