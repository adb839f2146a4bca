// Stand-in for the OkHttp-style connection piece of the same name (unreachable dispatcher kind): called members only.
package netutil;

import java.net.Socket;

public final class SocketUtils {
    public static void closeQuietly(Socket socket) {
        if (socket == null) return;
        try {
            socket.close();
        } catch (Exception ignored) {
        }
    }
}
