// Stand-in for the Google Mobile Ads SDK (not served): an ad manager that serves no ad, so every load fails with "no fill".
package e2;

import android.os.RemoteException;

public class j0_2 {
    public f3.pm listener;

    public void t3(b4_2 orientation) throws RemoteException {
    }

    public void R1(f3.pm listener) throws RemoteException {
        this.listener = listener;
    }

    public void j2(f2_2 request) throws RemoteException {
        listener.a(3, "No fill: no ad is served");
    }
}
