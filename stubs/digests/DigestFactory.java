// Stand-in for the crypto/ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package digests;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import algorithms.AlgorithmId;

public class DigestFactory {
    public MessageDigest createDigest(AlgorithmId algorithm) throws GeneralSecurityException {
        return MessageDigest.getInstance(algorithm.name);
    }
}
