// Stand-in for the ad SDK listener interface of the same name (missing adapter package): the members its implementors override.
package events;

public interface EventCallback {
    void newInstance();
}
