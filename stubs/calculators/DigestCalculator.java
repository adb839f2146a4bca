// Stand-in for the crypto/ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package calculators;

import algorithms.AlgorithmId;
import streams.DigestStream;

public class DigestCalculator {
    /** Nothing reads the parts back, so none is kept. */
    public DigestCalculator(AlgorithmId algorithm, DigestStream stream, int kind, boolean flag) {
    }
}
