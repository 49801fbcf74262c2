// Stand-in for the Google Mobile Ads SDK's ad request and its builder (the SDK is not served).
package x1;

public class e_2 {
    /** The request's details as the load path reads them. */
    public final e2.f2_2 a;

    public e_2(a_2 builder) {
        this.a = new e2.f2_2();
    }

    public static class a_2 {
    }
}
