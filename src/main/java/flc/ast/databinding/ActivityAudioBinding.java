/*
 * Gives the audio screen typed, final references to its views, each set once in the constructor;
 * the binding keeps no variables and watches no observable fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the audio screen's views: the normal and edit headers, the list, the empty text and the
 * edit bar with compress and delete.
 */
public abstract class ActivityAudioBinding extends ViewDataBinding {

    public final ImageView ivFolderBack;

    public final LinearLayout editBar;

    public final RelativeLayout editHeader;

    public final RelativeLayout modeHeader;

    public final StkRecycleView rvAudio;

    public final TextView tvCancel;

    public final TextView tvCompress;

    public final TextView tvDelete;

    public final TextView ivMode;

    public final TextView tvNoData;

    public final TextView tvSelAll;

    /**
     * Each view parameter is stored under the field of the same name, so only the parameter order
     * fixes which argument becomes which view.
     */
    public ActivityAudioBinding(DataBindingComponent bindingComponent, View root, ImageView ivFolderBack,
            LinearLayout editBar, RelativeLayout editHeader, RelativeLayout modeHeader, StkRecycleView rvAudio,
            TextView tvCancel, TextView tvCompress, TextView tvDelete, TextView ivMode, TextView tvNoData,
            TextView tvSelAll) {
        // The third argument is the count of observed fields, here 0, since nothing in this
        // binding is observable.
        super((Object) bindingComponent, root, 0);
        this.ivFolderBack = ivFolderBack;
        this.editBar = editBar;
        this.editHeader = editHeader;
        this.modeHeader = modeHeader;
        this.rvAudio = rvAudio;
        this.tvCancel = tvCancel;
        this.tvCompress = tvCompress;
        this.tvDelete = tvDelete;
        this.ivMode = ivMode;
        this.tvNoData = tvNoData;
        this.tvSelAll = tvSelAll;
    }
}
