/*
 * Polyline path stored as a PointList of longs, each packing an x and y pair. The constructors
 * fill the list from another list, a start and end pair, a capacity, a long array or x,y float
 * pairs. transform, clear and removeRedundantPoints change the points in place, and copy builds a
 * new instance. getStartPoint and getEndPoint return 0 for an empty list.
 */
package app.render;

// A path made of line segments between vertices.
public final class PathGeometry extends PathBase {

    // The list of points.
    public final PointList points;

    // Gets the last vertex's point.
    @Override
    public final long getEndPoint()
    {
        PointList points2 = this.points;
        if (points2.count == 0)
        {
            return 0;
        }

        int index = points2.count - 1;

        return points2.get(index);
    }

    // Gets the first vertex's point.
    @Override
    public final long getStartPoint()
    {
        PointList points2 = this.points;

        if (points2.count == 0)
        {
            return 0;
        }

        return points2.get(0);
    }

    public PathGeometry(PointList points, boolean copyList)
    {
        // With copyList false the path uses the caller's list, so later edits show in both.
        this.points = copyList ? new PointList(points) : points;
    }

    public PathGeometry(long start, long end)
    {
        this.points = new PointList(2);
        this.points.add(start);
        this.points.add(end);
    }

    public PathGeometry(int capacity)
    {
        this.points = new PointList(capacity);
    }

    public PathGeometry(long[] points, boolean shareList)
    {
        this.points = new PointList(points, shareList);
    }

    public PathGeometry(float[] points)
    {
        // An odd-length array drops its last float; e.g. 5 floats make 2 points.
        int vertCount = points.length / 2;
        this.points = new PointList(vertCount);

        int pi = 0;

        for (int i = 0; i < vertCount; i++)
        {
            float x = points[pi];
            pi++;
            float y = points[pi];
            pi++;
            long point = PointCodec.pack(x, y);
            this.points.add(point);
        }
    }

    // Creates a copy of this path.
    @Override
    public final PathBase copy()
    {
        PathGeometry geometry = new PathGeometry(this.points.count);
        for (int i = 0; i < this.points.count; i++)
        {
            geometry.points.add(this.points.get(i));
        }
        return geometry;
    }

    // Removes all points.
    @Override
    public final void clear()
    {
        this.points.clear();
    }

    // Updates the path by applying the given matrix.
    @Override
    public final void transform(Transform matrix)
    {
        matrix.getClass();

        for (int i = 0; i < this.points.count; i++)
        {
            long value3 = matrix.transformPoint(this.points.get(i));
            this.points.set(i, value3);
        }
    }

    // Accepts a path visitor.
    @Override
    public final boolean accept(PathVisitor visitor)
    {
        return visitor.visitPath(this);
    }

    // Removes any duplicate points.
    public final void removeRedundantPoints()
    {
        int i = 0;

        // When point i equals the next one it is removed and i stays put, so runs of equal points
        // collapse to one; e.g. A, A, A, B becomes A, B. Removal stops as soon as only 2 points
        // remain.
        while (i < this.points.count - 1)
        {
            if (this.points.count <= 2)
            {
                return;
            }

            int index1 = i;
            int index2 = this.points.count;
            index2--;
            index2 = i < index2 ? i + 1 : 0;
            if (!Numbers.samePoint(this.points.get(index1), this.points.get(index2)))
            {
                i++;
            }
            else
            {
                this.points.removeAt(i);
            }
        }
    }
}
