// Stand-in for the translate service's server settings (maker's apis module, not served).
package translateapi;

public class ServerConfig {
    public final String baseUrl;

    public ServerConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
