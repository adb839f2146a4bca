// Stand-in for the ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package app.asn1;

public interface AsnElement {
    AsnEncodable toEncodable();
}
