// Stand-in for the OkHttp-style connection piece of the same name (unreachable dispatcher kind): called members only.
package netpool;

import java.net.Socket;

public class PoolConnection {
    public long idleAtNanos;
    private Socket socket;

    public Socket socket() {
        return socket;
    }
}
