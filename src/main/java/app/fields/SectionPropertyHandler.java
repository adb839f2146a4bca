/*
 * Handles child elements of section properties by finding the local name in a five-name table.
 * Note property elements go to NotePropertyReader; a sectPrChange element is read as a revision of
 * the current properties. A header or footer reference, unless lateAllowed or ignore is set, loads
 * the referenced part into a new HeaderFooter and attaches it to the current section's collection.
 */
package app.fields;

public final class SectionPropertyHandler extends ChildElementHandler {
    public SectionBuilder sectionBuilder;
    public static final app.render.NameTable sectionChildTags;

    @Override
    public final void handle(final String localName, final ReaderContext reader, final PropertySet holder, final boolean lateAllowed, final boolean ignore) {
        final int index = sectionChildTags.indexOf(localName);

        // Positions 0 and 1 are headerReference and footerReference, 2 and 3 footnotePr and
        // endnotePr, and 4 sectPrChange; any other result does nothing.
        if (index != 0 && index != 1) {
            if (index == 2 || index == 3) {
                NotePropertyReader.read((DocumentReader) reader, localName, holder);
                return;
            }
            if (index == 4) {
                final SectionBuilder builder = sectionBuilder;
                final XmlReader xml = reader.getReader();
                final RevisionInfo info = new RevisionInfo(xml);

                // Reads each child of sectPrChange; only the name at position 1 of
                // SectionBuilder.childTags is processed, and any other child is skipped whole.
                while (xml.readChild(0, "sectPrChange")) {
                    final String childName = ((app.render.XmlNode) xml.current).getName();

                    if (SectionBuilder.childTags.indexOf(childName) != 1) {
                        xml.skipElement();
                        continue;
                    }

                    // keep the previous properties as a revision.
                    final PropertySet original = (PropertySet) holder.cloneSet();
                    // The holder is cleared and refilled from the revision element, original.merge
                    // is then called with it and -1, and the merged set is stored as the holder's
                    // revision with the author and date read before the loop.
                    holder.clear();
                    builder.propertyReader.read(reader, holder);
                    original.merge(holder, -1);
                    holder.setRevision(new PropertyRevision(original, info.author, info.date));
                }
            }
        } else if (!lateAllowed && !ignore) {
            final app.render.NameTable attributeNames = HeaderReferences.attributes;
            final DocumentReader documentReader = (DocumentReader) reader;
            final AttributeCursor cursor = documentReader.attributeCursor;
            // The element name, read before the cursor moves on to attributes, tells
            // HeaderFooterTypes.parse whether this is a header or a footer.
            final boolean isHeader = "headerReference".equals(((app.render.XmlNode) cursor.current).getName());
            final ContentNode none = null;
            String type = null;
            String relationshipId = null;

            // Position 0 in the attribute table gives the type, position 1 the relationship id,
            // and other attributes are ignored; one not present stays null when passed on.
            while (cursor.moveNext(true)) {
                final app.render.XmlNode attribute = (app.render.XmlNode) cursor.current;
                final String attributeName = attribute.getName();
                final int attributeIndex = HeaderReferences.attributes.indexOf(attributeName);

                if (attributeIndex != 0) {
                    if (attributeIndex != 1) {
                        continue;
                    }
                    relationshipId = attribute.getValue();
                    continue;
                }
                type = attribute.getValue();
            }

            final int kind = HeaderFooterTypes.parse(type, isHeader);
            final HeaderFooter headerFooter = new HeaderFooter(documentReader.getDocument(), kind);

            // The relationship push and the readingPart flag bracket readInto, so the part is read
            // against the referenced relationship; both are undone in reverse order afterwards.
            documentReader.pushRelationship(relationshipId);
            documentReader.readingPart = true;
            final ReaderSettings settings = ReaderDefaults.settings;
            documentReader.readInto(headerFooter);
            headerFooter.setLinked(false);
            documentReader.readingPart = false;
            documentReader.popRelationship();

            final Class<SectionNode> sectionClass = SectionNode.class;
            final ContentNode current = documentReader.currentNode;
            // When the current node is a SectionNode its section's collection is used; otherwise
            // the current node itself is cast to SectionBase.
            final SectionNode section = (SectionNode) (sectionClass.isInstance(current) ? current : none);

            documentReader.addHeaderFooter(
                    (HeaderFooterCollection) ((SectionBase) (section != null ? section.getSection() : documentReader.currentNode)).getHeaderFooters(),
                    headerFooter);
        }
    }

    static {
        sectionChildTags = new app.render.NameTable(new String[] {
                "headerReference", "footerReference", "footnotePr", "endnotePr", "sectPrChange"
        });
    }
}
