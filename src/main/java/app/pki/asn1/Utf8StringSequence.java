/*
 * Wraps an r_2 whose elements must all be a0_2. getInstance returns an existing instance
 * unchanged, converts any other non-null value and checks each element, throwing
 * IllegalArgumentException on the first mismatch. Null input returns null, and d returns the
 * stored value.
 */
package app.pki.asn1;

import java.util.Enumeration;

import l1.a0_2;
import l1.e_2;
import l1.l_2;
import l1.q_2;
import l1.r_2;

public final class Utf8StringSequence extends l_2 {
    public r_2 text;

    public static Utf8StringSequence getInstance(e_2 obj) {
        if (obj instanceof  Utf8StringSequence) {
            return (Utf8StringSequence) obj;
        }

        if (obj != null) {
            r_2 seq = r_2.t(obj);
            Utf8StringSequence text = new Utf8StringSequence();

            for (Enumeration e = seq.y(); e.hasMoreElements();) {
                Object o = e.nextElement();

                if (!(o instanceof a0_2)) {
                    throw new IllegalArgumentException("attempt to insert non UTF8 STRING into PKIFreeText");
                }
            }

            text.text = seq;
            return text;
        }

        return null;
    }

    @Override
    public final q_2 d() {
        return text;
    }
}
