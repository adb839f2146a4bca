/*
 * Inline node that always reports node type 14.
 */
package app.fields;

public final class SymbolNode extends InlineNode {

    @Override
    public final int getNodeType() {
        return 14;
    }
}
