package app.api;

/**
 * The callbacks of the legacy client API; each is the w2 callback that buildClient takes.
 */
public abstract class ApiClient {

    public interface ConnectionCallback extends w2.ConnectionCallback {
    }

    public interface FailureListener extends w2.FailureListener {
    }
}
