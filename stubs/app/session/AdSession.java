// Stand-in for the ad SDK piece of the same name (missing package, named only by an unreachable dispatcher kind): called members only.
package app.session;

public class AdSession implements Session {
}
