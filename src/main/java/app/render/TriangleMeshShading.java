/*
 * Reads triangle index triples and turns them into a mesh with one triangle group, looking up each
 * corner's position and color by index. readVertices must run before buildMesh, which reads the
 * index arrays it fills.
 */
package app.render;

import app.fields.Vertex;

public final class TriangleMeshShading extends ShadingBase {
    public int[] indexA;
    public int[] indexB;
    public int[] indexC;

    @Override
    public final void readVertices(DataReader reader, int count) {
        // Each triangle is three consecutive ints, one per corner.
        this.indexA = new int[count];
        this.indexB = new int[count];
        this.indexC = new int[count];
        for (int i = 0; i < count; i++) {
            this.indexA[i] = reader.readInt();
            this.indexB[i] = reader.readInt();
            this.indexC[i] = reader.readInt();
        }
    }

    @Override
    public final Mesh buildMesh(long[] positions, ArgbColor[] colors) {
        Mesh mesh = new Mesh();
        TriangleGroup group = new TriangleGroup(this.indexA.length);
        for (int i = 0; i < this.indexA.length; i++) {
            int[] indices = this.indexA;
            int first = indices[i];
            int second = this.indexB[i];
            int third = this.indexC[i];
            // Triangles with any index outside positions or colors are skipped; with 4 positions
            // and 3 colors, index 3 is rejected.
            if (!isValidIndex(first, positions, colors) || !isValidIndex(second, positions, colors) || !isValidIndex(third, positions, colors)) {
                continue;
            }
            Vertex vertex1 = new Vertex(positions[first], colors[first]);
            Vertex vertex2 = new Vertex(positions[second], colors[second]);
            Vertex vertex3 = new Vertex(positions[third], colors[third]);
            Triangle triangle = new Triangle(vertex1, vertex2, vertex3);
            // Triangles whose bounds are empty are dropped.
            if (!triangle.getBounds().isEmpty()) {
                Lists.add(group.triangles, triangle);
            }
        }
        // The group is attached only when it is non-empty, so a mesh with no usable triangles has
        // no groups.
        if (group.triangles.size() > 0) {
            group.owner = mesh;
            Lists.add(mesh.groups, group);
        }
        return mesh;
    }

    private static boolean isValidIndex(int index, long[] positions, ArgbColor[] colors) {
        return index >= 0 && index < positions.length && index < colors.length;
    }
}
