// Stand-in for the crypto/ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package algorithm;

public class AlgorithmId {
    public final String name;

    public AlgorithmId(String name) {
        this.name = name;
    }
}
