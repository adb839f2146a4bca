// Stand-in for the crypto/ASN.1/CMS type of the same name (named only by unreachable dispatcher kinds): called members only.
package cms;

public class CmsException extends Exception {
    public CmsException(String msg) {
        super(msg);
    }

    public CmsException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
