// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package store;

import algorithm.AlgorithmId;
import asn1.AsnSet;

public class CertificateStore {
    private CertificateStore() {
    }

    /** Nothing reads the parts back, so none is kept. */
    public static CertificateStore build(AsnSet entries, AlgorithmId algorithm, Object source) {
        return new CertificateStore();
    }
}
