package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * View holder for the photo decompress screen. Each field is assigned once in the constructor, and
 * none is null.
 */
public abstract class ActivityPhotoDecompressBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    @NonNull
    public final StkRelativeLayout decompressContainer;
    @NonNull
    public final StkRelativeLayout notDataLayout;
    @NonNull
    public final StkRecycleView photoRecycler;
    @NonNull
    public final TextView docChooseText;
    @NonNull
    public final TextView notDataText;

    public ActivityPhotoDecompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopPartBinding itemTopPart, StkRelativeLayout decompressContainer,
        StkRelativeLayout notDataLayout, StkRecycleView photoRecycler,
        TextView docChooseText, TextView notDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTopPart = itemTopPart;
        // Makes the top bar a child binding, so its rebind requests are routed through this one.
        setContainedBinding(this.itemTopPart);
        this.decompressContainer = decompressContainer;
        this.notDataLayout = notDataLayout;
        this.photoRecycler = photoRecycler;
        this.docChooseText = docChooseText;
        this.notDataText = notDataText;
    }
}
