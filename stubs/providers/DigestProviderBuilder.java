// Stand-in for the crypto/ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package providers;

public class DigestProviderBuilder {
    public Object factory;
}
