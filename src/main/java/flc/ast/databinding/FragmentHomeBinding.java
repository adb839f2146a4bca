/*
 * Holds the home page's search field, query button and six file-kind entries as final fields,
 * which FragmentHomeBindingImpl fills through its constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the home page's search box, its query button and the entries to each kind of file.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * This is the only EditText here; all the other views are TextViews.
     */
    public final EditText etSearch;

    public final TextView tvQuery;

    public final TextView tvAudio;

    public final TextView tvVideo;

    public final TextView tvDoc;

    public final TextView tvPicture;

    public final TextView tvQQFolder;

    public final TextView tvCompress;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root, EditText etSearch,
            TextView tvQuery, TextView tvAudio, TextView tvVideo, TextView tvDoc, TextView tvPicture,
            TextView tvQQFolder, TextView tvCompress) {
        // The Object cast selects the Object-typed super constructor, and 0 declares no observed
        // data fields.
        super((Object) bindingComponent, root, 0);
        this.etSearch = etSearch;
        this.tvQuery = tvQuery;
        this.tvAudio = tvAudio;
        this.tvVideo = tvVideo;
        this.tvDoc = tvDoc;
        this.tvPicture = tvPicture;
        this.tvQQFolder = tvQQFolder;
        this.tvCompress = tvCompress;
    }
}
