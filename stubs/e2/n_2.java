// Stand-in for the Google Mobile Ads SDK (not served): the client registry, holding the client factory.
package e2;

public final class n_2 {
    public static final n_2 f = new n_2();
    public final l_2 b = new l_2();
}
