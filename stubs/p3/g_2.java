// Stand-in for Google Play services (not served), answering as a phone without Play services: the result of a call, complete when handed back.
package p3;

public class g_2<T> {
    public final T result;
    public final Exception exception;

    public g_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
