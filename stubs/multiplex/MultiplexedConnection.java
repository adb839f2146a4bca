// Stand-in for the OkHttp-style connection piece of the same name (unreachable dispatcher kind): called members only.
package multiplex;

public class MultiplexedConnection {
    public String connectionName;

    public void writePing(int payload1, int payload2, boolean reply) {
    }
}
