// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package cms;

import java.io.IOException;
import java.io.OutputStream;

public interface AdCallback {
    void writeEncoded(OutputStream out) throws IOException;
}
