package app.fields;

public final class RadicalBuilder extends FieldOperation {
    public ContentRange _root;

    @Override
    public final void apply() {
        // Nothing is inserted when the root range is missing, disposed or empty, so the field
        // result is left unchanged.
        ContentRange options = this._root;
        if (options == null || options.isDisposed() || options.isEmpty()) {
            return;
        }

        Field obtainedFlags = (Field) this.target;
        int body = obtainedFlags.getType();
        h.t0_2 objType = FieldDefaults.instance;
        // Type 7 turns off the last UpdateOptions flag; a '#' or '_' type turns off the middle
        // one.
        boolean fill = body == 7;
        int showEmpty = obtainedFlags.getType();
        boolean defaultFlag = !(showEmpty == '#' || showEmpty == '_');
        UpdateOptions flags = new UpdateOptions(options, defaultFlag, !fill);

        // when the field ends in another paragraph, that paragraph's formatting is kept
        // on a copy while the result is inserted and restored afterwards
        Paragraph degreeNode;
        Paragraph formatCopy = null;
        // The paragraph copy is only made when the end marker sits in a different paragraph from
        // the start and that parent has node type 8.
        if (((FieldStart) obtainedFlags.bounds.start).getParent() == ((FieldEnd) obtainedFlags.bounds.end).getParent()
                || ((FieldEnd) obtainedFlags.bounds.end).getParent().getNodeType() != 8) {
            degreeNode = null;
        } else {
            degreeNode = (Paragraph) ((FieldEnd) obtainedFlags.bounds.end).getParent();
            BranchNode builder = (Paragraph) degreeNode.copyNode(false);
            builder.applyFormat(degreeNode.format, null, null);
            formatCopy = (Paragraph) builder;
            // The copy is inserted as a sibling of the end paragraph and carries its formatting
            // through the insert.
            degreeNode.getParent().insertChild(builder, degreeNode, false);
        }

        FieldEnd target = (FieldEnd) obtainedFlags.bounds.end;
        ContentRange range = this._root;
        int[] insertIndex = RangeInserter.mask;
        // The result is inserted at the field end marker, so it lands before the end character.
        RangeInserter.insert(range, target, flags, null, InsertMode.DEFAULT, 23);

        if (degreeNode != null) {
            // After the insert the copy holds the original formatting; it is copied back onto
            // the end marker's parent and the copy is removed.
            Paragraph saved = (Paragraph) ((FieldEnd) obtainedFlags.bounds.end).getParent();
            saved.applyFormat(formatCopy.format, null, null);
            saved.styleId = formatCopy.styleId;
            saved.listId = formatCopy.listId;
            formatCopy.remove();
        }
    }

    public RadicalBuilder(Object root, boolean defaultFlag) {
        super(root, defaultFlag);
    }
}
