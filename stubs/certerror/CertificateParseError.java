// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package certerror;

public class CertificateParseError extends RuntimeException {
    public Throwable underlying;

    public CertificateParseError(String msg) {
        super(msg);
    }
}
