// Stand-in for the maker's stark framework piece of the same name (not served): called members only.
package stark.common.basic.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class MD5Utils {
    /** The 32-character lower-case hex MD5 of the UTF-8 text. */
    public static String strToMd5By32(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
