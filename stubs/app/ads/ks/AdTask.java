// Stand-in for the Kuaishou ad adapter class of the same name (GroMore ks adapter): called members only.
package app.ads.ks;

public class AdTask {
    public void execute() {
    }
}
