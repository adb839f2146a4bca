// Stand-in for the ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package app.asn1;

import java.io.IOException;

import app.ads.AdCallbackHub;

public interface AsnEncodable {
    void encode(AdCallbackHub out, boolean withTag) throws IOException;
}
