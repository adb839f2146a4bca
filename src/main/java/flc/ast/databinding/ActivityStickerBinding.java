package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * View holder for the sticker screen. Each field is assigned once in the constructor, and none is
 * null.
 */
public abstract class ActivityStickerBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rootContainer;
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    @NonNull
    public final ImageViewTouch imageViewTouch;
    @NonNull
    public final StkRelativeLayout bottomLayout;
    @NonNull
    public final StkRecycleView stickerRecycler;
    @NonNull
    public final StickerView stickerView;

    public ActivityStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout rootContainer, ItemTopPartBinding itemTopPart,
        ImageViewTouch imageViewTouch, StkRelativeLayout bottomLayout,
        StkRecycleView stickerRecycler, StickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.itemTopPart = itemTopPart;
        // Makes the top bar a child binding, so its rebind requests are routed through this one.
        setContainedBinding(this.itemTopPart);
        this.imageViewTouch = imageViewTouch;
        this.bottomLayout = bottomLayout;
        this.stickerRecycler = stickerRecycler;
        this.stickerView = stickerView;
    }
}
