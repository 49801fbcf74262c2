/*
 * Describes an API by a name and the builder that makes its clients, plus the option types callers
 * supply. The key given to the constructor only ties the builder's client type C to the key; it is
 * not stored. Builds go through AbstractClientBuilder, whose legacy entry forwards everything to
 * buildClient, which throws unless a subclass overrides it.
 */
package app.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ClientApi<O extends ClientApi.ApiOptions> {
    public final AbstractClientBuilder<?, O> clientBuilder;
    public final String name;

    public <C extends Client> ClientApi(String name, AbstractClientBuilder<C, O> abstractClientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = abstractClientBuilder;
    }

    public static final class ClientKey<C extends Client> extends ClientKeyBase<C> {
    }

    public interface ApiOptions {

        public interface HasAccountOptions extends ApiOptions {
            Account getAccount();
        }

        public interface HasGoogleSignInAccountOptions extends ApiOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }

        /**
         * As a member of an interface it is implicitly static, so it is created without any outer
         * instance.
         */
        public final class NoOptions implements ApiOptions {
            public NoOptions() {
            }

            public NoOptions(ConstructorMarker marker) {
                this();
            }
        }

        /**
         * Interface fields are implicitly public static final, so this is one shared instance for
         * APIs without options; the constructor ignores the null marker.
         */
        NoOptions NO_OPTIONS = new NoOptions(null);
    }

    public static abstract class ClientBuilderBase<T, O> {
    }

    public interface Client {
        int getMinApkVersion();

        u2.ApiFeature[] getFeatures();

        void getAccessor(x2.BaseClient.AccessorCallback callback);

        String getAppName();

        String getPackageName();

        Set<Scope> getScopes();

        boolean isInstalled();

        boolean isConnected();

        boolean isRequirementsMet();

        void disconnect(String reason);

        void getRemoteService(x2.AccountAccessor accessor, Set<Scope> scopes);

        void getServiceCallback(x2.BaseClient.ServiceCallback callback);

        boolean requiresSignIn();
    }

    public static abstract class AbstractClientBuilder<T extends Client, O> extends ClientBuilderBase<T, O> {
        @Deprecated
        public T buildClientLegacy(Context context, Looper looper, x2.ClientConfig config, O o,
                                   ApiClient.ConnectionCallback connectionCallback,
                                   ApiClient.FailureListener failureListener) {
            return buildClient(context, looper, config, o, connectionCallback, failureListener);
        }

        public T buildClient(Context context, Looper looper, x2.ClientConfig config, O o,
                             w2.ConnectionCallback connectionCallback,
                             w2.FailureListener failureListener) {
            // Subclasses must override this; otherwise both this call and buildClientLegacy throw
            // UnsupportedOperationException.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    public static class ClientKeyBase<C> {
    }
}
