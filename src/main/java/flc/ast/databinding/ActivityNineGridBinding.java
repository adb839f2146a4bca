/*
 * Holds typed references to the views of the nine-grid screen layout, plus the binding of an
 * included top-part layout, so callers reach views through fields instead of lookups. A subclass
 * picks the views out of the inflated tree and passes them to the constructor in a fixed order,
 * and the instance then behaves as a ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityNineGridBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rootContainer;
    @NonNull
    public final CropImageView graffitiContainer;
    @NonNull
    public final ItemTopPartBinding itemTopPart;
    @NonNull
    public final ImageViewTouch graffitiImage;
    @NonNull
    public final StkRelativeLayout containerLayout;

    public ActivityNineGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkRelativeLayout rootContainer, CropImageView graffitiContainer, ItemTopPartBinding itemTopPart,
        ImageViewTouch graffitiImage, StkRelativeLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.graffitiContainer = graffitiContainer;
        this.itemTopPart = itemTopPart;
        // Registers the included binding as a child, so its rebinds run through this binding's
        // pass instead of being scheduled on their own.
        setContainedBinding(this.itemTopPart);
        this.graffitiImage = graffitiImage;
        this.containerLayout = containerLayout;
    }
}
