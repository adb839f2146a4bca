// Stand-in for the maker's media picker config media.picker.core.config.MediaKinds (not served): the
// kinds of media the picker loads.
package media.picker.core.config;

public class MediaKinds {
    public enum MediaType {
        PHOTO, VIDEO
    }
}
