package lib.image.edit.util;

/** A 3×3 matrix (row-major, as android.graphics.Matrix.getValues gives it) and its inverse. */
public class MatrixHelper {
    private final float[] v;

    public MatrixHelper(float[] values) {
        // Copied, so later changes to the caller's array do not reach this matrix; the array must
        // hold 9 values.
        v = values.clone();
    }

    /** The inverse matrix; a singular matrix gives the identity. */
    public MatrixHelper compute() {
        float a = v[0], b = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7], i = v[8];
        float det = a * (e * i - f * h) - b * (d * i - f * g) + c * (d * h - e * g);
        // Only an exact zero counts; a nearly singular matrix gives very large entries.
        if (det == 0) {
            return new MatrixHelper(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1});
        }
        return new MatrixHelper(new float[]{
                (e * i - f * h) / det, (c * h - b * i) / det, (b * f - c * e) / det,
                (f * g - d * i) / det, (a * i - c * g) / det, (c * d - a * f) / det,
                (d * h - e * g) / det, (b * g - a * h) / det, (a * e - b * d) / det});
    }

    public float[] getValues() {
        return v.clone();
    }
}
