// Stand-in for the Google Mobile Ads SDK (not served): one feature flag, off until set.
package f3;

public class kr {
    public Object value = Boolean.FALSE;

    public Object h() {
        return value;
    }
}
