/*
 * Holds four final references to the decompress fragment's views, set once in the constructor and
 * read by subclasses and callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentDecompressBinding extends ViewDataBinding {

    public final StkEvent5Container container;

    public final StkRecycleView recycleView;

    public final TextView firstText;

    public final TextView manageButton;

    public FragmentDecompressBinding(DataBindingComponent bindingComponent, View root,
        StkEvent5Container container, StkRecycleView recycleView, TextView firstText,
        TextView manageButton) {
        // The final 0 is the count of observed local fields, so no data object is watched for
        // changes.
        super((Object) bindingComponent, root, 0
        );
        this.container = container;
        this.recycleView = recycleView;
        this.firstText = firstText;
        this.manageButton = manageButton;
    }

}
