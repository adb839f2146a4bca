// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package verify;

import java.security.GeneralSecurityException;
import java.security.Signature;

import algorithm.AlgorithmId;
import helper.DefaultHelper;

public class VerifierProvider {
    /** Nothing reads the helper back, so it is not kept. */
    public VerifierProvider(DefaultHelper helper) {
    }

    public Signature createSignature(AlgorithmId algorithm) throws GeneralSecurityException {
        return Signature.getInstance(algorithm.name);
    }
}
