// Stand-in for Google Play services (not served), answering as a phone without Play services: a client's settings.
package x2;

public class ClientConfig {
}
