// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package cmsasn;

import algorithm.AlgorithmId;
import asn1.AsnOctetString;

public class SignerInfo {
    public AlgorithmId algorithm;
    public AsnOctetString value;
}
