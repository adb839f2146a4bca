// Stand-in for the crypto/ASN.1 type of the same name (named only by unreachable dispatcher kinds): called members only.
package operators;

public class OperatorSetupException extends Exception {
    public OperatorSetupException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
