/*
 * Block handler whose process step does nothing with the element or the layout context.
 */
package app.fields;

public final class EmptyBlock extends BlockHandler {

    @Override
    public final void process(final ElementNode owner, final LayoutContext smode) {
    }
}
