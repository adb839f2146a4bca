// Stand-in for the ad SDK listener interface of the same name (missing adapter package): the members its implementors override.
package launch;

public interface SplashListener {
    void proceed();
}
