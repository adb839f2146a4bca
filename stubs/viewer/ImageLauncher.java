// Stand-in for the image viewer's launcher viewer.ImageLauncher (not served): one launcher under the
// two call forms (create(..).viewerConfig and load(..).spec); the viewer screen reads the last one made.
package viewer;

import com.king.image.imageviewer.d_2;

public class ImageLauncher {
    public static d_2 sCurrent;

    public final d_2 viewerConfig;
    public final d_2 spec;
    public final Object activityClass = ImageViewerActivity.class;
    public Object activityOptions;

    private ImageLauncher(String path) {
        viewerConfig = new d_2(path);
        spec = viewerConfig;
        sCurrent = viewerConfig;
    }

    public static ImageLauncher create(String path) {
        return new ImageLauncher(path);
    }

    public static ImageLauncher load(String path) {
        return new ImageLauncher(path);
    }
}
