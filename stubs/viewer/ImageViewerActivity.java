// Stand-in for the image viewer's screen (not served): shows the picture of the last ImageLauncher,
// through its loader; a tap closes it.
package viewer;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.king.image.imageviewer.d_2;

import loader.ExpandableBuffer;

public class ImageViewerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        d_2 spec = ImageLauncher.sCurrent;
        if (spec != null) {
            ExpandableBuffer loader = spec.b instanceof ExpandableBuffer ? (ExpandableBuffer) spec.b : new ExpandableBuffer();
            loader.load(image, spec.path);
        }
    }
}
