// Stand-in for the maker's picture-selector entity com.valtaza.picselect.entity.SelectMediaEntity
// (not served): an image or video found on the device's storage, with its selection flags.
package com.valtaza.picselect.entity;

import java.io.Serializable;

public class SelectMediaEntity implements Serializable {
    private String path;
    private String uri;
    private String mimeType;
    private long size;
    private long dateModified;
    private boolean checked;
    private boolean selected;

    public SelectMediaEntity(String path, String uri, String mimeType, long size, long dateModified) {
        this.path = path;
        this.uri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.dateModified = dateModified;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getMediaName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getMimeType() {
        return mimeType;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
