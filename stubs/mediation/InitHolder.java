// Stand-in for the GroMore mediation adapter class of the same name (missing adapter package): called members only.
package mediation;

public class InitHolder {
    public InitConfig initConfig;

    public static class InitConfig {
        private Bridge initCallback;

        public Bridge getInitCallback() {
            return initCallback;
        }
    }
}
