// Stand-in for the Google Mobile Ads SDK (not served): the flag that allows loading off the main thread.
package f3;

public final class zs {
    public static final kr d = new kr();
}
