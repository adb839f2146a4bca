// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package bytes;

public class ByteSource {
    public final byte[] bytes;
    public final int kind;

    public ByteSource(byte[] bytes, int kind) {
        this.bytes = bytes;
        this.kind = kind;
    }
}
