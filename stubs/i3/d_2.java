// Stand-in for Google Play services (not served), answering as a phone without Play services: the telemetry service's features.
package i3;

import u2.ApiFeature;

public final class d_2 {
    public static final ApiFeature a = new ApiFeature("CLIENT_TELEMETRY", 1);
    public static final ApiFeature[] b = {a};
}
