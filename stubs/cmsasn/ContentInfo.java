// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package cmsasn;

public class ContentInfo {
    public Object content;

    public static ContentInfo getInstance(Object obj) {
        return (ContentInfo) obj;
    }
}
