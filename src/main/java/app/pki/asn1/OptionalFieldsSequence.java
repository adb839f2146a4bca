/*
 * Builds the encoding of header followed by freeText and then extra. The last two are added only
 * when non-null, and the result is a W_2 with b set to -1.
 */
package app.pki.asn1;

import l1.I_2;
import l1.W_2;
import l1.f_2;
import l1.k_2;
import l1.l_2;
import l1.q_2;

public final class OptionalFieldsSequence extends l_2 {
    public k_2 header;
    public Utf8StringSequence freeText;
    public I_2 extra;

    @Override
    public final q_2 d() {
        f_2 v = new f_2(3);
        v.a(header);

        if (freeText != null) {
            v.a(freeText);
        }

        if (extra != null) {
            v.a(extra);
        }

        W_2 sequence = new W_2(v);
        sequence.b = -1;
        return sequence;
    }
}
