/*
 * Stores the Convert page's six views in final public fields, set once in the constructor and read
 * directly by the page code.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The Convert page: its two entries, the event containers, the converted files list and its empty text.
 */
public abstract class FragmentFileChangeBinding extends ViewDataBinding {
    /**
     * The two entry frames, in the same order as the constructor's parameters.
     */
    public final FrameLayout clTopPdf2Image;
    public final FrameLayout clTopImage2Pdf;
    /**
     * The event containers are of two different library types, StkEvent1Container and
     * StkEvent5Container, so they are not interchangeable.
     */
    public final StkEvent1Container event1Container;
    public final StkEvent5Container event5Container;
    public final StkRecycleView rvList;
    public final TextView emptyView;

    /**
     * Takes the views in field order and passes 0 to the super constructor, so no data fields are
     * observed.
     */
    public FragmentFileChangeBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout clTopPdf2Image, FrameLayout clTopImage2Pdf, StkEvent1Container event1Container, StkEvent5Container event5Container, StkRecycleView rvList, TextView emptyView) {
        super(_bindingComponent, _root, 0);
        this.clTopPdf2Image = clTopPdf2Image;
        this.clTopImage2Pdf = clTopImage2Pdf;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.rvList = rvList;
        this.emptyView = emptyView;
    }
}
