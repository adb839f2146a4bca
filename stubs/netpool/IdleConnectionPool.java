// Stand-in for the OkHttp-style connection piece of the same name (unreachable dispatcher kind): called members only.
package netpool;

import java.util.ArrayDeque;

public class IdleConnectionPool {
    public final ArrayDeque<PoolConnection> connections = new ArrayDeque<>();
    public long keepAliveDurationNs = 300_000_000_000L;
    public int maxIdleConnections = 5;
    public boolean cleanupRunning;

    public int countActiveCalls(PoolConnection connection, long now) {
        return 0;
    }

    public synchronized void evictAll() {
        connections.clear();
    }
}
