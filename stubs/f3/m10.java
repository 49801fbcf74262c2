// Stand-in for the Google Mobile Ads SDK (not served): the mediation adapter creator; there are no adapters.
package f3;

public class m10 {
}
