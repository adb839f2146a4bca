/*
 * Stack entry of kind 1 carrying format properties; a copy is a new holder pointing at the same
 * properties object.
 */
package app.fields;

public final class PropsHolder extends StackEntry {
    public FormatProperties props;

    public PropsHolder(final FormatProperties props) {
        super(1);

        this.props = props;
    }

    @Override
    public final StackEntry createCopy() {
        return new PropsHolder(props);
    }
}
