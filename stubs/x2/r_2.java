// Stand-in for Google Play services (not served), answering as a phone without Play services: telemetry options; b names the API that logs.
package x2;

import app.api.ClientApi;

public class r_2 implements ClientApi.ApiOptions {
    public final String b;

    public r_2(String api) {
        this.b = api;
    }
}
