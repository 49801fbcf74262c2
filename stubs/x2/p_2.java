// Stand-in for Google Play services (not served), answering as a phone without Play services: one batch of telemetry.
package x2;

public class p_2 {
}
