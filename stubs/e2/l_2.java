// Stand-in for the Google Mobile Ads SDK (not served): the client factory.
package e2;

public class l_2 {
}
