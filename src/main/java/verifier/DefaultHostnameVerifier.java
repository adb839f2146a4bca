package verifier;

import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
  /**
   * Stateless singleton; callers should reuse this instance rather than construct new ones.
   */
  public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

  /** Checks the host name against the session's certificate with the platform's default verifier. */
  @Override
  public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }
}
