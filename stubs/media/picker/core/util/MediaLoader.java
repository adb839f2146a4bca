// Stand-in for the maker's media picker loader media.picker.core.util.MediaLoader (not served): the
// photos or videos on the device's shared storage, newest first.
package media.picker.core.util;

import android.content.Context;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import media.picker.core.config.MediaKinds;
import stark.common.basic.utils.MimeUtils;

public class MediaLoader {
    public static List<SelectMediaEntity> load(Context context, MediaKinds.MediaType type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        for (File file : stark.common.basic.media.MediaLoader.listFiles()) {
            String path = file.getPath();
            if (type == MediaKinds.MediaType.VIDEO ? MimeUtils.isVideoMimeType(path) : MimeUtils.isImgMimeType(path)) {
                list.add(new SelectMediaEntity(path, stark.common.basic.media.MediaLoader.uriOf(file)));
            }
        }
        return list;
    }
}
