// Stand-in for loader.ExpandableBuffer (an outside image loader, not served): loads a picture from a
// path into a view with Glide, for the image viewer.
package loader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ExpandableBuffer {
    public void load(ImageView view, String path) {
        Glide.with(view.getContext()).load(path).into(view);
    }
}
