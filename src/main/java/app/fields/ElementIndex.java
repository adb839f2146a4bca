/*
 * Keeps a map from element id to element, so a lookup by id is a single map read. Elements enter
 * the map one at a time through registerNode, or in bulk through registerSubtree, which walks a
 * tree and descends into shadow roots. Root styles and rule creation come from the stored fields
 * and the owner document's style engine.
 */
package app.fields;

import java.util.HashMap;

//Element lookup index for DOM traversal and styling
public final class ElementIndex extends NodeRegistry {
    /**
     * Both registration paths write here, so a later element with the same id replaces the earlier
     * one.
     */
    public HashMap idMap;
    public StyleSet rootStyles;
    public DomElement ownerDocument;

    @Override
    public final DomElement findElement(ElementId id) {
        return (DomElement) app.render.Maps.getOrNull(this.idMap, id);
    }

    @Override
    public final StyleSet getRootStyles() {
        return this.rootStyles;
    }

    @Override
    public final boolean hasIdIndex() {
        return true;
    }

    @Override
    public final void registerNode(DomNode node) {
        DomElement element = (DomElement) (DomElement.class.isInstance(node) ? node : null);
        // Only DomElement instances whose node type is 2 are indexed; any other node is ignored.
        if (element == null || node.getNodeType() != 2) {
            return;
        }

        this.idMap.put(((DomElement) element).id, element);
    }

    // Register elements recursively under current node
    public final void registerSubtree(DomContainer root, DomElement startElement, DomElement root_end) {
        TreeCursor cursor = root.getTree().newCursor();
        if (startElement != null) {
            cursor.moveTo(startElement);
        } else {
            cursor.moveToStart();
        }

        do {
            DomNode node = (DomNode) cursor.next();

            // The loop stops before indexing root_end, so root_end itself is never added.
            if (node == root_end) {
                break;
            }

            DomElement element = (DomElement) (DomElement.class.isInstance(node) ? node : null);
            if (element != null && node.getNodeType() == 2) {
                this.idMap.put(((DomElement) element).id, element);
            }
            if (node instanceof ShadowHost) {
                ShadowRoot shadow = node.getShadowRoot(false);
                if (shadow != null) {
                    // Each shadow tree is indexed in full from its start, using its own cursor.
                    registerSubtree(shadow, null, null);
                }
            }
        } while (cursor.hasNext());

        if (root_end != null) {
            cursor.next();
        }
    }

    @Override
    public final StyleRule createStyleRule(Selector selector) {
        return this.ownerDocument.getStyleEngine().createRule(selector);
    }

    public ElementIndex(Object parent) {
        super(parent);
    }
}
