// Stand-in for the translate service's server settings (maker's apis module, not served); the
// stand-in translator reaches no server, so the base url is not kept.
package translateapi;

public class ServerConfig {
    public ServerConfig(String baseUrl) {
    }
}
