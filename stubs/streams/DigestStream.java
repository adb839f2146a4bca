// Stand-in for the crypto/ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package streams;

import java.security.MessageDigest;

public class DigestStream {
    public MessageDigest digest;

    /** Nothing reads the kind back, so it is not kept. */
    public DigestStream(int kind) {
    }
}
