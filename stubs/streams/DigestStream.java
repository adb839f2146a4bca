// Stand-in for the crypto/ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package streams;

import java.security.MessageDigest;

public class DigestStream {
    public final int kind;
    public MessageDigest digest;

    public DigestStream(int kind) {
        this.kind = kind;
    }
}
