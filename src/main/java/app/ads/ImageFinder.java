package app.ads;

import android.content.Context;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.List;

import media.picker.core.config.MediaKinds;
import media.picker.core.util.MediaLoader;

/**
 * Finds the images (type 1) or videos (type 2) on the device's shared storage, newest first. One
 * finder under the three names its callers use.
 */
public class ImageFinder {
    /**
     * Any type but 2 loads photos, so 0 or an unknown value acts as 1.
     */
    public static List<SelectMediaEntity> findMedia(Context context, int type) {
        return MediaLoader.load(context, type == 2 ? MediaKinds.MediaType.VIDEO : MediaKinds.MediaType.PHOTO);
    }

    /**
     * Same result as findMedia(context, type).
     */
    public static List<SelectMediaEntity> findImages(Context context, int type) {
        return findMedia(context, type);
    }

    /**
     * Same result as findMedia(context, type).
     */
    public static List<SelectMediaEntity> getImagesFinder(Context context, int type) {
        return findMedia(context, type);
    }
}
