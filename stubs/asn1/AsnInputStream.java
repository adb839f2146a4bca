// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package asn1;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class AsnInputStream extends ByteArrayInputStream {
    public AsnInputStream(byte[] bytes) {
        super(bytes);
    }

    public Object readObject() throws IOException {
        throw new IOException("no ASN.1 reader");
    }
}
