// Stand-in for the ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package app.asn1;

import java.io.ByteArrayOutputStream;

import app.ads.AdCallbackHub;

/** A writer on the stream; mode 0 is DER, 1 is DL. */
public class DerOutputStream extends AdCallbackHub {
    /** Nothing reads the mode back, so it is not kept. */
    public DerOutputStream(ByteArrayOutputStream out, int mode) {
        super(out, 19);
    }
}
