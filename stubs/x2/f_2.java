// Stand-in for Google Play services (not served), answering as a phone without Play services: a client of one Play services service, which it never reaches: the service is not installed
// and the client never connects. Subclasses name the service.
package x2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

import app.api.ClientApi;

public abstract class f_2 extends BaseClient implements ClientApi.Client {
    public final Context context;

    public f_2(Context context, Looper looper, int serviceId, ClientConfig config, w2.ConnectionCallback connectionCallback, w2.FailureListener failureListener) {
        this.context = context;
    }

    /** Extra arguments of the service request. */
    public abstract Bundle t();

    /** Lowest Play services version that serves this client. */
    public abstract int m();

    /** The service interface over a binder. */
    public abstract IInterface o(IBinder binder);

    public abstract u2.ApiFeature[] r();

    /** The service interface's descriptor. */
    public abstract String w();

    /** The action that starts the service. */
    public abstract String x();

    public abstract boolean y();

    @Override
    public int getMinApkVersion() {
        return m();
    }

    @Override
    public u2.ApiFeature[] getFeatures() {
        return r();
    }

    @Override
    public void getAccessor(BaseClient.AccessorCallback callback) {
    }

    @Override
    public String getAppName() {
        return context.getPackageName();
    }

    @Override
    public String getPackageName() {
        return "com.google.android.gms";
    }

    @Override
    public Set<Scope> getScopes() {
        return Collections.emptySet();
    }

    @Override
    public boolean isInstalled() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isRequirementsMet() {
        return false;
    }

    @Override
    public void disconnect(String reason) {
    }

    @Override
    public void getRemoteService(AccountAccessor accessor, Set<Scope> scopes) {
    }

    @Override
    public void getServiceCallback(BaseClient.ServiceCallback callback) {
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }
}
