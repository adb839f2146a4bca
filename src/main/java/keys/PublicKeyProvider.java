/*
 * Loads a PublicKey from a CertificateSource, declaring IOException on failure.
 */
package keys;

import certs.CertificateSource;

import java.io.IOException;
import java.security.PublicKey;

public interface PublicKeyProvider {
    PublicKey loadPublicKey(CertificateSource source) throws IOException;
}
