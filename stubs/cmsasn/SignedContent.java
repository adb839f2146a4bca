// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package cmsasn;

import asn1.AsnSet;

public class SignedContent {
    public ContentHeader header;
    public AsnSet entries;
    public SignerInfo signerInfo;

    public static SignedContent getInstance(Object obj) {
        return (SignedContent) obj;
    }
}
