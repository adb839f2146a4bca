package verifier;

import org.conscrypt.ConscryptHostnameVerifier;

public final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
  /**
   * Stateless singleton; callers should reuse this instance rather than construct new ones.
   */
  public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();
}
