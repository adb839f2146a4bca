// Stand-in for the maker's stark.common.basic.media.bean.AudioBean (not served): an audio file found
// on the device's storage.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {
    public AudioBean(String path, String name, long size, long dateModified, String uri, String mimeType) {
        super(path, name, size, dateModified, uri, mimeType);
    }
}
