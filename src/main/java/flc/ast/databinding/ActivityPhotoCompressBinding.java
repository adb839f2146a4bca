package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * View holder for the photo compress screen. Each field is assigned once in the constructor, and
 * none is null.
 */
public abstract class ActivityPhotoCompressBinding extends ViewDataBinding {
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    @NonNull
    public final StkRelativeLayout compressContainer;
    @NonNull
    public final StkRelativeLayout notDataLayout;
    @NonNull
    public final StkRecycleView photoRecycler;
    @NonNull
    public final TextView inputAlbumText;

    public ActivityPhotoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemTopPartBinding itemTopPart, StkRelativeLayout compressContainer,
        StkRelativeLayout notDataLayout, StkRecycleView photoRecycler, TextView inputAlbumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTopPart = itemTopPart;
        // Registers the top bar as a child binding, routing its rebind requests through this one.
        setContainedBinding(this.itemTopPart);
        this.compressContainer = compressContainer;
        this.notDataLayout = notDataLayout;
        this.photoRecycler = photoRecycler;
        this.inputAlbumText = inputAlbumText;
    }
}
