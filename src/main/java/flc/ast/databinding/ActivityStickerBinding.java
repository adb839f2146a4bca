/*
 * Gives typed access to the sticker screen's views, namely an ImageViewTouch, a StickerView, a
 * sticker list and two containers, plus the binding of an included title layout. A subclass passes
 * the views in constructor order, and the instance then acts as a ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityStickerBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rootContainer;
    @NonNull
    public final ItemTopPartBinding includeTitle;
    @NonNull
    public final ImageViewTouch ivImage;
    @NonNull
    public final StkRelativeLayout eventContainer;
    @NonNull
    public final StkRecycleView rvSticker;
    @NonNull
    public final StickerView stickerView;

    /**
     * rootContainer and eventContainer share a type, so only argument position tells them apart.
     */
    public ActivityStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout rootContainer, ItemTopPartBinding includeTitle,
        ImageViewTouch ivImage, StkRelativeLayout eventContainer,
        StkRecycleView rvSticker, StickerView stickerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.includeTitle = includeTitle;
        // Makes the title binding a child of this one, so its rebinds run in this binding's pass.
        setContainedBinding(this.includeTitle);
        this.ivImage = ivImage;
        this.eventContainer = eventContainer;
        this.rvSticker = rvSticker;
        this.stickerView = stickerView;
    }
}
