// Stand-in for the maker's stark.common.basic.media.MediaLoader (not served): finds the files on the
// device's shared storage by MIME type, by walking external storage (hidden folders skipped),
// newest first.
package stark.common.basic.media;

import android.os.Environment;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MimeUtils;

public class MediaLoader {

    /** Every file on shared storage. */
    public static List<MediaInfo> loadAll() {
        List<MediaInfo> list = new ArrayList<>();
        for (File file : listFiles()) {
            list.add(new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified(),
                    uriOf(file), MimeUtils.getMimeType(file.getPath())));
        }
        return list;
    }

    /** Every audio file on shared storage. */
    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        for (File file : listFiles()) {
            if (MimeUtils.isAudioMimeType(file.getPath())) {
                list.add(new AudioBean(file.getPath(), file.getName(), file.length(), file.lastModified(),
                        uriOf(file), MimeUtils.getMimeType(file.getPath())));
            }
        }
        return list;
    }

    /**
     * The files whose MIME type is in types; an entry "application/ext" also names the files with
     * that extension. A null list gives every file.
     */
    public static List<MediaInfo> loadDoc(List<String> types) {
        List<MediaInfo> list = new ArrayList<>();
        for (MediaInfo info : loadAll()) {
            if (types == null || types.contains(info.getMimeType())
                    || types.contains("application/" + MimeUtils.getExtension(info.getPath()))) {
                list.add(info);
            }
        }
        return list;
    }

    /** The files of shared storage, newest first. */
    public static List<File> listFiles() {
        List<File> files = new ArrayList<>();
        walk(Environment.getExternalStorageDirectory(), files);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return files;
    }

    private static void walk(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.getName().startsWith(".")) continue;
            if (child.isDirectory()) {
                walk(child, out);
            } else {
                out.add(child);
            }
        }
    }

    /** The content URI other apps open the file by (the file URI when no provider serves it). */
    public static String uriOf(File file) {
        try {
            return UriUtils.file2Uri(file).toString();
        } catch (RuntimeException e) {
            return android.net.Uri.fromFile(file).toString();
        }
    }
}
