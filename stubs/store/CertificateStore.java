// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package store;

import algorithm.AlgorithmId;
import asn1.AsnSet;

public class CertificateStore {
    public final AsnSet entries;
    public final AlgorithmId algorithm;
    public final Object source;

    private CertificateStore(AsnSet entries, AlgorithmId algorithm, Object source) {
        this.entries = entries;
        this.algorithm = algorithm;
        this.source = source;
    }

    public static CertificateStore build(AsnSet entries, AlgorithmId algorithm, Object source) {
        return new CertificateStore(entries, algorithm, source);
    }
}
