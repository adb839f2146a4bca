/*
 * Record container for list entries addressed by one-based index; it passes 61441 to the base and
 * sets the header count to the entry count before writing.
 */
package app.fields;

public final class OrderedList extends RecordContainer implements ItemList {
    public OrderedList() {
        super(61441);
    }

    // indexes are one-based
    @Override
    public final ListEntry getItem(final int i) {
        // Index 0, negatives and indexes past the end return null; index 1 reads element 0.
        return i - 1 >= 0 && i - 1 < items.list.size() ? (ListEntry) items.get(i - 1) : null;
    }

    @Override
    public final int addItem(final ListEntry item) {
        final int n = items.list.size();

        items.add(item);

        // Returns the new entry's one-based index: adding to a list of 3 returns 4.
        return n + 1;
    }

    @Override
    public final void write(final RecordWriter toInsert) {
        header.count = items.list.size();

        super.write(toInsert);
    }
}
