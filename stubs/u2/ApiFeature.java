// Stand-in for Google Play services (not served), answering as a phone without Play services: a named, versioned feature of a service.
package u2;

public class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + " v" + version;
    }
}
