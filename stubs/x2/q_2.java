// Stand-in for Google Play services (not served), answering as a phone without Play services: a client that logs telemetry.
package x2;

public interface q_2 {
    p3.g_2<Void> d(p_2 telemetryData);
}
