// Stand-in for the vivo device-id SDK piece of the same name (unreachable dispatcher kind): called members only.
package vivodb;

public class VmsDatabase {
    public Object context;
}
