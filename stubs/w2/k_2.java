// Stand-in for Google Play services (not served), answering as a phone without Play services: a call to a service,
// built from what it runs (a), whether missing features may be installed (b) and the features it needs (c); without
// Play services it is never run.
package w2;

public class k_2<A, R> {
    public static class a_2<A, R> {
        public Object a;
        public boolean b;
        public u2.ApiFeature[] c;

        public k_2<A, R> a() {
            return new k_2<>();
        }
    }
}
