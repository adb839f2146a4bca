// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package cmsasn;

public final class SignedDataDefaults {
    public static int MODE = 0;
}
