/*
 * A container element that refuses every child, reports type code 9, and has content exactly when
 * it is not blank.
 */
package app.fields;

public final class SpacerElement extends ContainerElement {
    @Override
    public final boolean acceptsChild(ChildElement child) {
        return false;
    }

    @Override
    public final int getTypeCode() {
        return 9;
    }

    @Override
    public final boolean hasContent() {
        return !this.isBlank();
    }

    public SpacerElement(ElementTemplate original, int i, int i2, int i3) {
        super(original, i, i2, i3);
    }
}
