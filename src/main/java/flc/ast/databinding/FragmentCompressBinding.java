package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for one page of the Compress page: the list, and the empty layout holding the tip
 * text and the button that asks for file access.
 */
public abstract class FragmentCompressBinding extends ViewDataBinding {

    public final StkEvent5Container container;
    public final StkRecycleView recycleView;
    public final StkNestedScrollView emptyLayout;
    public final TextView firstText;
    public final TextView manageButton;

    /**
     * scrollView is stored as emptyLayout and secondText as manageButton. The parameter names
     * differ from the fields they fill, so match arguments by position.
     */
    public FragmentCompressBinding(DataBindingComponent bindingComponent, View root, StkEvent5Container container,
            StkRecycleView recycleView, StkNestedScrollView scrollView, TextView firstText, TextView secondText) {
        // The cast selects the constructor that takes Object. No local fields are observed.
        super((Object) bindingComponent, root, 0);
        this.container = container;
        this.recycleView = recycleView;
        this.emptyLayout = scrollView;
        this.firstText = firstText;
        this.manageButton = secondText;
    }
}
