/*
 * Writes the dictionary entries of an annotation defined by quad points: title, contents, a zero
 * border, a color, a modified date, and optional reply and structure links. The reply link is
 * resolved through the document's annotation registry at write time.
 */
package app.render;

import app.document.DocumentState;
import app.fields.AnnotationRegistry;
import app.fields.PageContext;

public final class QuadPointAnnotation extends AnnotationBase {
    public String title;
    public ArgbColor color;
    public float[] quadPoints;
    public String contents;
    public String replyToId;
    public DateValue modifiedDate;

    public QuadPointAnnotation(PageContext context, Bounds bounds, String name, int structParent) {
        super(context, bounds, name, structParent);
    }

    @Override
    public final void writeEntries(ContentWriter writer) {
        PageContext pageContext = (PageContext) this.context;
        ((DocumentSettings) pageContext.settings).options.getClass();
        writer.writeFloats("/QuadPoints", this.quadPoints);
        writer.writeString("/T", this.title);
        String text = this.contents;
        writer.writeString("/Contents", text);
        writer.writeRaw("/Border", "[0 0 0]");
        ArgbColor argbColor = this.color;
        // Grayscale colors are written in the gray format and all others as RGB, inside brackets.
        ColorFormat colorFormat = argbColor.isGrayscale() ? ColorFormat.GRAY : ColorFormat.RGB;
        writer.writeRaw("/C", Helpers.format("[{0}]", new Object[]{colorFormat.format(argbColor)}));
        writer.writeDate(this.modifiedDate, "/M");
        DocumentState document = (DocumentState) pageContext.document;
        AnnotationRegistry registry = (AnnotationRegistry) document.annotationRegistry;
        String replyId = this.replyToId;
        Object idMap = registry.idMap;
        String reference = null;
        // The reply reference is looked up only for a non-empty id; an id missing from the map
        // yields null, and /IRT is then left out.
        if (!Helpers.isNullOrEmpty(replyId)) {
            registry.getClass();
            reference = (String) ((ObjectMap) idMap).get(replyId);
        }
        if (reference != null) {
            writer.writeRaw("/IRT", reference);
        }
        int structParentIndex = this.structParent;
        // A zero or negative structParent omits the entry.
        if (structParentIndex > 0) {
            writer.writeInt(structParentIndex, "/StructParent");
        }
    }

    @Override
    public final void prepare(ObjectTable table, ObjectMap objects) {
        // Preparation only registers this annotation with the object table.
        register(table);
    }
}
