package album.data.bean;

/** A photo picked in the album, shown in the strip of chosen photos. */
public class PhotoBean {
    public String path;
    /**
     * Set when the photo is chosen in the strip.
     */
    public boolean checked;

    public PhotoBean(String path, boolean checked) {
        this.path = path;
        this.checked = checked;
    }
}
