/*
 * Pairs an output byte sink with an integer size.
 */
package app.render;

public interface Sizeable {
    ByteSink getOutput();

    int getSize();
}
