// Stand-in for Google Play services (not served), answering as a phone without Play services: told when a client connects; without Play services none does.
package w2;

public interface ConnectionCallback {
}
