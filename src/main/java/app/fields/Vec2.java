package app.fields;

import app.core.ImageDecoder;
import app.core.ImageFormats;
import app.core.Lists;
import app.core.Matrix;
import app.core.Points;
import app.core.Rect;
import java.util.ArrayList;

/**
 * A simple point record with X and Y coordinates.
 */
public final class Vec2 {
    public float xCoord;
    public float yCoord;

    public static final Vec2 ZERO = new Vec2(0, 0);

    public Vec2(float x, float y) {
        this.xCoord = x;
        this.yCoord = y;
    }

    /**
     * Builds outline polygons from the first and last opaque pixel of each row
     * of the mask. Without transparency the whole rectangle is returned.
     */
    public static Outline traceOutline(AlphaMask mask, int width, int height) {
        // Without an alpha channel every pixel counts, so the outline is the full width by height
        // rectangle.
        if (!mask.hasAlpha) {
            long[] rect = {
                    Points.pack(0, 0),
                    Points.pack(width, 0),
                    Points.pack(width, height),
                    Points.pack(0, height),
            };
            Polygon poly = new Polygon(rect);
            return new Outline(poly);
        }

        // Preprocess the mask. Create two arrays representing the
        // starting and ending indices for each row, -1 for empty rows.
        int[] start = new int[height];
        int[] end = new int[height];
        for (int y = 0; y < height; y++) {
            //start
            int x;
            for (x = 0; x < width; x++) {
                // The mask is row-major with one byte per pixel; any nonzero byte counts as
                // opaque.
                if(((byte[])mask.data)[y * width + x] != 0) {
                    break;
                }
            }
            start[y] = x < width ? x : -1;
            //end
            if (start[y] != -1){
                for (x = width - 1; x >= 0; x--) {
                    if(((byte[])mask.data)[y * width + x] != 0) {
                        break;
                    }
                }
                // Once start[y] is found the reverse scan also stops on an opaque byte, so end[y]
                // is never -1 here.
                end[y] = x < 0 ? -1 : x;
            }
            else {
                end[y] = -1;
            }
        }

        Outline path = new Outline((byte) 0, 8);
        Polygon outline = new Polygon();

        // True while the rows below belong to the current polygon.
        boolean direction = true;
        // Right edge bottom -> top; an empty row closes the polygon with its left edge.
        for (int y = height - 1; y >= 0; y--) {
            if (end[y] != -1) {
                appendPoint(outline, Points.pack(end[y], y));
                if(!direction) {
                    // Coming back from an empty row, height is narrowed so the later left-edge
                    // pass covers only this polygon's rows.
                    height = y + 1;
                }
                // At the top row the polygon is closed by walking the left edges down, giving a
                // clockwise ring.
                if(y == 0) {
                    for (int fy = y; fy < height; fy++) {
                        if(start[fy] != -1)
                            appendPoint(outline, Points.pack(start[fy], fy));
                    }
                }
                direction = true;
            } else if (direction) {
                // An empty row ends the current polygon: its left edge is added top to bottom and
                // a new polygon starts.
                for (int fy = y; fy < height; fy++) {
                    if(start[fy] != -1)
                        appendPoint(outline, Points.pack(start[fy], fy));
                }
                if (outline.points.size() > 0) {
                    Lists.add(path.polygons, outline);
                }
                outline = new Polygon();
                direction = false;
            }
        }
        // A polygon still open when the loop ends is kept, provided it has points.
        if (outline.points.size() > 0) {
            Lists.add(path.polygons, outline);
        }

        return path;
    }

    /**
     * Decodes an outline from the {@code bitmap} and scales it to {@code bounds} if
     * non-empty.
     */
    public static Outline decodeOutline(byte[] bitmap, Rect bounds) {
        // Data of an unknown format covers the whole bounds
        if (ImageFormats.isUnknown(ImageFormats.detect(bitmap))) {
            // Data of an unknown format is not decoded; its outline is the bounds rectangle.
            return new Outline(new Polygon(bounds));
        }

        Outline outline;
        Vec2 size = new Vec2();
        {
            ImageDecoder decoded = new ImageDecoder(bitmap, null);
            try {
                outline = traceOutline(decoded.getAlphaMask(), decoded.image.getWidth(), decoded.image.getHeight());
                size.xCoord = decoded.image.getWidth();
                size.yCoord = decoded.image.getHeight();
            } finally {
                // The decoder is released even when tracing throws.
                decoded.dispose();
            }
        }

        ArrayList paths = outline.polygons;
        // No outline in the image
        if (paths.size() == 0) {
            return new Outline((byte) 0, 8);
        }

        // Scale the outline to fit the rectangle
        float width = size.xCoord;
        float height = size.yCoord;

        // The transform is skipped when the size already matches at the origin, the image has a
        // zero dimension, which would mean dividing by zero, or bounds is empty; e.g. 100x50 into
        // 200x100 scales by 2.
        if (((bounds.width != width) || (bounds.height != height) || (bounds.x != 0) || (bounds.y != 0))
                && (width != 0)
                && (height != 0)
                && !Rect.areEqual(bounds, Rect.EMPTY)) {
            Matrix tx = new Matrix();
            tx.scale(bounds.width / width, bounds.height / height);

            // The translate comes after the scale on the matrix, so the outline is placed at
            // bounds.x and bounds.y.
            tx.translate(bounds.x, bounds.y);

            for (int x = 0; x < paths.size(); ++x) {
                outline.getPolygon(x).transform(tx);
            }
        }

        return outline;
    }

    /**
     * Appends {@code point} to the given outline.
     * <p>
     * If {@code point} has the same X coordinate as the last two points of the
     * outline, it replaces the last one.
     */
    public static void appendPoint(Polygon outline, long point) {
        int index = outline.points.size();
        if (index < 2) {
            outline.add(point);
            return;
        }

        // Only the X coordinates are compared.
        long p1 = outline.getEntry(index - 2).point, p2 = outline.getEntry(index - 1).point;
        // Three points in a row on one vertical line collapse into two, because the middle one is
        // replaced.
        if ((Float.intBitsToFloat((int) p1) == Float.intBitsToFloat((int) p2))
                && (Float.intBitsToFloat((int) p2) == Float.intBitsToFloat((int) point)))
        {
            PointEntry merged = new PointEntry(point, 0);
            // Merge into previous point.
            if ((index - 1) >= 0 && (index - 1) < outline.points.size())
                outline.points.set(index - 1, merged);
            else
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: index");
        } else {
            outline.add(point);
        }

    }

    public Vec2() {}
}
