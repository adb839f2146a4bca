/*
 * Holds a zoom matrix, its scale cap and a target view; getScale reads the X scale entry, and
 * applyMatrix pushes the matrix only when a view is set.
 */
package app.photo;

import android.graphics.Matrix;
import android.widget.ImageView;

/** The zoom matrix of an image view. */
public class ImageMatrixHolder {
    public final Matrix scaleMatrix = new Matrix();
    public float maxScale = 4.0F;
    public ImageView imageView;

    public float getScale() {
        float[] values = new float[9];
        scaleMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void applyMatrix() {
        if (imageView != null) {
            imageView.setImageMatrix(scaleMatrix);
        }
    }
}
