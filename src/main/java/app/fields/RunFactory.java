/*
 * Hands out one handler, created on first request and reused for every later node, except nodes of
 * kind 1024, which get null.
 */
package app.fields;

public final class RunFactory extends NodeHandlerSource {

    @Override
    public final NodeHandler getHandler(final DocumentNode node) {
        if (node.getNodeKind() == 1024) {
            return null;
        }

        if (handler == null) {
            final DefaultNodeHandler created = new DefaultNodeHandler();
            handler = created;
            created.owner = this;
            // The new handler is also recorded as the active handler, with this factory as its
            // owner.
            activeHandler = created;
        }

        return handler;
    }
}
