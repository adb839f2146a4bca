// Stand-in for the maker's stark.common.basic.utils.MimeUtils (not served): the MIME type of a file
// from its extension, and the image/video/audio tests on it.
package stark.common.basic.utils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MimeUtils {
    private static final Map<String, String> TYPES = new HashMap<>();

    static {
        String[] table = {
                "jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "bmp", "image/bmp", "webp", "image/webp", "heic", "image/heic",
                "mp4", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska", "webm", "video/webm",
                "avi", "video/x-msvideo", "mov", "video/quicktime", "flv", "video/x-flv", "ts", "video/mp2ts",
                "mp3", "audio/mpeg", "wav", "audio/x-wav", "aac", "audio/aac", "m4a", "audio/mp4",
                "ogg", "audio/ogg", "flac", "audio/flac", "amr", "audio/amr", "wma", "audio/x-ms-wma",
                "mid", "audio/midi", "txt", "text/plain", "pdf", "application/pdf",
                "doc", "application/msword",
                "docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "xls", "application/vnd.ms-excel",
                "xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "ppt", "application/vnd.ms-powerpoint",
                "pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "zip", "application/zip", "rar", "application/x-rar-compressed",
                "7z", "application/x-7z-compressed", "apk", "application/vnd.android.package-archive"};
        for (int i = 0; i < table.length; i += 2) {
            TYPES.put(table[i], table[i + 1]);
        }
    }

    /** The file's extension in lower case, "" when it has none. */
    public static String getExtension(String path) {
        if (path == null) return "";
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The MIME type of the file at path, or null when its extension is unknown. */
    public static String getMimeType(String path) {
        return TYPES.get(getExtension(path));
    }

    public static boolean isImgMimeType(String path) {
        String type = getMimeType(path);
        return type != null && type.startsWith("image/");
    }

    public static boolean isVideoMimeType(String path) {
        String type = getMimeType(path);
        return type != null && type.startsWith("video/");
    }

    public static boolean isAudioMimeType(String path) {
        String type = getMimeType(path);
        return type != null && type.startsWith("audio/");
    }
}
