// Stand-in for the ad SDK listener interface of the same name (missing adapter package): the members its implementors override.
package adlisteners;

public interface AdEventListener {
    void previewMedia(int position, Object media);
}
