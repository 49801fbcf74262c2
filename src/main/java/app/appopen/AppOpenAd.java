package app.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.activity.result.c_2;

import e2.b4_2;
import e2.f2_2;
import e2.f_2;
import e2.j0_2;
import e2.l_2;
import e2.n_2;
import e2.o_2;
import e2.u3_2;
import e2.v3_2;

import f3.ba0;
import f3.ka0;
import f3.kr;
import f3.m10;
import f3.pm;
import f3.qr;
import f3.zs;

import java.util.Objects;

import x1.e_2;

import x2.m_2;

/**
 * An ad class that handles App Open ads.
 */
public abstract class AppOpenAd {

    /**
     * Loads an app open ad.
     *
     * @param context      context for loading the ad.
     * @param adUnitId     The ad unit ID to load an ad with.
     * @param adRequest    request object associated with the load request.
     * @param orientation  The orientation of the ad.
     * @param loadCallback A {@link LoadCallback} to notify the application of ad loading
     *                     results.
     */
    public static void load(final Context context,
                            final String adUnitId,
                            final e_2 adRequest,
                            final int orientation,
                            final LoadCallback loadCallback) {

        // Both checks run before anything else, including the flag lookup and the background
        // hand-off.
        m_2.f(context, "Context cannot be null.");
        m_2.f(adUnitId, "adUnitId cannot be null.");
        m_2.c("#008 Must be called on the main UI thread.");

        qr.c(context);
        // When both flags are enabled the load runs on a background executor.
        if (((Boolean) zs.d.h()).booleanValue()) {
            kr flag = qr.Z7;
            o_2 settings = o_2.d;
            if (((Boolean) settings.c.a(flag)).booleanValue()) {
                // The task carries the same five arguments and repeats the inline load below,
                // adding a catch for IllegalStateException.
                ba0.b.execute(new AppOpenAdLoadTask(context, adUnitId, adRequest, orientation, loadCallback));
                // Return so the load is not also started inline on the main thread.
                return;
            }
        }
        f2_2 requestInfo = adRequest.a;
        m10 adapterCreator = new m10();
        u3_2 requestConverter = u3_2.a;
        try {
            v3_2 adSize = v3_2.c();
            l_2 clientApi = n_2.f.b;
            Objects.requireNonNull(clientApi);
            j0_2 adManager = (j0_2) new f_2(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
            b4_2 orientationConfig = new b4_2(orientation);
            // When adManager is null nothing is called, so loadCallback gets no result from this
            // method.
            if (adManager != null) {
                // Orientation and callback are set before j2 hands over the request, so both are
                // in place when loading starts.
                adManager.t3(orientationConfig);
                adManager.R1(new pm(loadCallback, adUnitId));
                adManager.j2(requestConverter.a(context, requestInfo));
            }
        } catch (RemoteException e) {
            // The exception is only logged; loadCallback is not notified.
            ka0.i("#007 Could not call remote method.", e);
        }
    }

    /**
     * Shows this ad in the given activity.
     */
    public abstract void show(Activity activity);

    /**
     * Gets the response info of this ad.
     */
    public abstract x1.o_2 getResponseInfo();

    /**
     * Callback for the result of loading an app open ad.
     */
    public abstract static class LoadCallback extends c_2 {

    }
}
