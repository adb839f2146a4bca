/*
 * Holds one cell's paragraph, properties, grid span, vertical merge flag and owning row.
 */
package app.fields;

public final class TableCell {
    public ContentNode paragraph;
    public FormatProperties cellProps;
    public int gridSpan;
    public boolean vMerge;
    public TableRow tableRow;
}
