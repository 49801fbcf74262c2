// Stand-in for Google Play services (not served), answering as a phone without Play services: told when a client fails to connect.
package w2;

public interface FailureListener {
}
