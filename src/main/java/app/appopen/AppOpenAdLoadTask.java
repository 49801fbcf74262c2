/*
 * Loads an app open ad away from the calling thread: AppOpenAd.load submits an instance to ba0.b
 * when both of its flags are on, and run then repeats the inline load steps from that method. The
 * constructor only stores the five arguments for run to read later. run builds the ad manager and,
 * in this order, passes it the orientation, the callback wrapped with the ad unit ID, and the
 * converted request.
 */
package app.appopen;

import android.content.Context;
import android.os.RemoteException;

import e2.b4_2;
import e2.f2_2;
import e2.f_2;
import e2.j0_2;
import e2.l_2;
import e2.n_2;
import e2.u3_2;
import e2.v3_2;

import f3.k50;
import f3.ka0;
import f3.m10;
import f3.pm;

import java.util.Objects;

import x1.e_2;

public final class AppOpenAdLoadTask implements Runnable {

    public final Context context;
    public final String adUnitId;
    public final e_2 adRequest;
    public final int orientation;
    public final AppOpenAd.LoadCallback loadCallback;

    public AppOpenAdLoadTask(final Context context,
                      final String adUnitId,
                      final e_2 adRequest,
                      final int orientation,
                      final AppOpenAd.LoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.orientation = orientation;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void run() {

        // An IllegalStateException anywhere in the load is caught here and handed to
        // k50.b(context) under the tag "AppOpenAd.load", so it does not escape the executor
        // thread.
        try {
            f2_2 requestInfo = adRequest.a;
            m10 adapterCreator = new m10();
            u3_2 requestConverter = u3_2.a;
            try {
                v3_2 adSize = v3_2.c();
                l_2 clientApi = n_2.f.b;
                Objects.requireNonNull(clientApi);
                j0_2 adManager = (j0_2) new f_2(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
                b4_2 orientationConfig = new b4_2(orientation);
                // If d returns null, nothing is sent and loadCallback hears nothing from this
                // task.
                if (adManager != null) {
                    adManager.t3(orientationConfig);
                    adManager.R1(new pm(loadCallback, adUnitId));
                    adManager.j2(requestConverter.a(context, requestInfo));
                }

            } catch (RemoteException remoteException) {
                // A failed remote call is only logged, and the callback is not invoked here.
                ka0.i("#007 Could not call remote method.", remoteException);
            }
        } catch (IllegalStateException illegalStateException) {
            k50.b(context).a(illegalStateException, "AppOpenAd.load");
        }
    }
}
