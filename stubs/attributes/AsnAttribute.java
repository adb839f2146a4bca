// Stand-in for the crypto/ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package attributes;

import asn.AsnIdentifier;

public class AsnAttribute {
    public AsnIdentifier identifier;

    public static AsnAttribute fromElement(Object element) {
        return (AsnAttribute) element;
    }
}
