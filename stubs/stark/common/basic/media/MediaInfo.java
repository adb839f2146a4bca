// Stand-in for the maker's stark.common.basic.media.MediaInfo (not served): one file found on the
// device's storage.
package stark.common.basic.media;

import java.io.Serializable;

public class MediaInfo implements Serializable {
    private String path;
    private String name;
    private long size;
    private long dateModified;
    private String uri;
    private String mimeType;
    private boolean selected;

    public MediaInfo(String path, String name, long size, long dateModified, String uri, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateModified = dateModified;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getUri() {
        return uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
