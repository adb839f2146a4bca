package app.select;

import java.io.IOException;
import java.io.OutputStream;

/** Something that writes its bytes to a stream. */
public interface LogFactoryCallback {
    /**
     * Failures writing the stream reach the caller as IOException.
     */
    void writeTo(OutputStream stream) throws IOException;
}
