// Stand-in for Google Play services (not served), answering as a phone without Play services: the call that logs one batch of telemetry.
package e2;

public class j2_2 {
    public final x2.p_2 telemetryData;

    public j2_2(x2.p_2 telemetryData) {
        this.telemetryData = telemetryData;
    }
}
