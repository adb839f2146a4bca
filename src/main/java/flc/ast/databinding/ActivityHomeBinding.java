/*
 * Holds final references to the launcher's page container and five bottom-bar tabs, each set once
 * from the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the launcher's page container and its bottom bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public final FrameLayout flFragment;

    public final TextView tvHome;

    public final TextView tvCompressPage;

    public final TextView tvDecompressPage;

    public final TextView tvChangePage;

    public final TextView tvScanPage;

    /**
     * ActivityHomeBindingImpl's sViewsWithIds gives flFragment slot 1 through tvScanPage slot 6,
     * and DataBinderMapperImpl puts slot n at argument n+1, so this parameter order must stay as
     * it is.
     */
    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root, FrameLayout flFragment,
            TextView tvHome, TextView tvCompressPage, TextView tvDecompressPage, TextView tvChangePage, TextView tvScanPage) {
        super((Object) bindingComponent, root, 0);
        this.flFragment = flFragment;
        this.tvHome = tvHome;
        this.tvCompressPage = tvCompressPage;
        this.tvDecompressPage = tvDecompressPage;
        this.tvChangePage = tvChangePage;
        this.tvScanPage = tvScanPage;
    }
}
