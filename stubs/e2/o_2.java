// Stand-in for the Google Mobile Ads SDK (not served): the client's settings, holding the flag reader.
package e2;

public final class o_2 {
    public static final o_2 d = new o_2();
    public final f3.qr c = new f3.qr();
}
