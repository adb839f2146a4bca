/*
 * Passes the buffer size to BaseElementWriter and adds no behaviour.
 */
package app.render;

public final class SvgElementWriter extends BaseElementWriter {

    public SvgElementWriter(int bufferSize)
    {
        super(bufferSize);
    }
}
