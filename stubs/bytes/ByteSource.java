// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package bytes;

public class ByteSource {
    /** Nothing reads the bytes back, so they are not kept. */
    public ByteSource(byte[] bytes, int kind) {
    }
}
