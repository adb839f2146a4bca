// Stand-in for the maker's stark FileUtil (not served): new file paths under the app's files root
// (utilcode's PathUtils.getFilesPathExternalFirst(), the root the app's folders are listed from).
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    /** A new path root + folder + "/" + current time + suffix; the folder is made if missing. */
    public static String generateFilePath(String folder, String suffix) {
        return generateFilePathByName(folder, System.currentTimeMillis() + suffix);
    }

    /** The path root + folder + "/" + name; the folder is made if missing. */
    public static String generateFilePathByName(String folder, String name) {
        File dir = new File(PathUtils.getFilesPathExternalFirst() + folder);
        dir.mkdirs();
        return new File(dir, name).getPath();
    }
}
