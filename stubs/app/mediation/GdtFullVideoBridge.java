// Stand-in for the GroMore mediation adapter class of the same name (missing adapter package): called members only.
package app.mediation;

import mediation.Bridge;

public class GdtFullVideoBridge {
    public Bridge mGMAd;
}
