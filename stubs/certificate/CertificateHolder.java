// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package certificate;

import asn1.AsnObject;

public class CertificateHolder {
    public AsnObject structure;
}
