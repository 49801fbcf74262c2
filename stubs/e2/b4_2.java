// Stand-in for the Google Mobile Ads SDK (not served): an app-open ad's orientation.
package e2;

public class b4_2 {
    public final int orientation;

    public b4_2(int orientation) {
        this.orientation = orientation;
    }
}
