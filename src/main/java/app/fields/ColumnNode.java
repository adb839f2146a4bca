/*
 * Table node variant that always reports table node type 2.
 */
package app.fields;

public final class ColumnNode extends TableNode {

    @Override
    public final int getTableNodeType() {
        return 2;
    }
}
