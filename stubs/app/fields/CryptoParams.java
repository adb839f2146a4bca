// Stand-in for the crypto parameter set of the same name (the app/fields engine is out of the build): called members only.
package app.fields;

public class CryptoParams {
    public int keyElementCount;
    public int elementLength;
}
