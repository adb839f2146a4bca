// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package asn1;

public class AsnSet extends AsnEncodable {
}
