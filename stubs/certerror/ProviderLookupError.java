// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package certerror;

public class ProviderLookupError extends RuntimeException {
    public Throwable underlying;

    public ProviderLookupError(String msg) {
        super(msg);
    }
}
