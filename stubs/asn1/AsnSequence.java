// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package asn1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AsnSequence extends AsnEncodable {
    public final List<AsnElement> elements = new ArrayList<>();

    public static AsnSequence getInstance(Object obj) {
        return (AsnSequence) obj;
    }

    public Iterator<AsnElement> iterator() {
        return elements.iterator();
    }
}
