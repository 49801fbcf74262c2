// Stand-in for Google Play services (not served), answering as a phone without Play services: a call to a service: what it runs (a), whether missing features may be installed (b) and
// the features it needs (c).
package w2;

public class k_2<A, R> {
    public final Object call;
    public final boolean autoResolveMissingFeatures;
    public final u2.ApiFeature[] features;

    public k_2(Object call, boolean autoResolveMissingFeatures, u2.ApiFeature[] features) {
        this.call = call;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.features = features;
    }

    public static class a_2<A, R> {
        public Object a;
        public boolean b;
        public u2.ApiFeature[] c;

        public k_2<A, R> a() {
            return new k_2<>(a, b, c);
        }
    }
}
