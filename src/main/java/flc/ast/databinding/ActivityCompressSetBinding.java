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
 * Base binding for the zip screen; the views come in ascending id order: ivBack, the event-1
 * and event-5 containers (ids ivCopyRight, ivSetting), tvCompress (the start button), tvFileName, tvFilePath.
 */
public abstract class ActivityCompressSetBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final StkEvent1Container ivCompressStart;
    public final StkEvent5Container ivMore;
    public final StkTextView tvCompressStart;
    public final TextView tvFileName;
    public final TextView tvFilePath;

    /**
     * event1Container is stored as ivCompressStart and event5Container as ivMore; swapping the two
     * arguments breaks construction because their types differ.
     */
    public ActivityCompressSetBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack,
            StkEvent1Container event1Container, StkEvent5Container event5Container, StkTextView tvCompress,
            TextView tvFileName, TextView tvFilePath) {
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivCompressStart = event1Container;
        this.ivMore = event5Container;
        this.tvCompressStart = tvCompress;
        this.tvFileName = tvFileName;
        this.tvFilePath = tvFilePath;
    }
}
