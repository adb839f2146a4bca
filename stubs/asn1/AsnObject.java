// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package asn1;

import java.io.IOException;

public class AsnObject {
    protected byte[] encoded = new byte[0];

    public byte[] getEncoded() throws IOException {
        return encoded;
    }

    public byte[] getEncoded(String encoding) throws IOException {
        return encoded;
    }
}
