// Stand-in for Google Play services (not served), answering as a phone without Play services: the base of a service client, naming its callbacks.
package x2;

public abstract class BaseClient {
    public interface AccessorCallback {
    }

    public interface ServiceCallback {
    }
}
