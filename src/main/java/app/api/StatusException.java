/*
 * Wraps a Status in a checked exception whose message joins two of its fields with ": ", writing a
 * null second field as empty.
 */
package app.api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    public final Status status;

    public StatusException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    /**
     * For example, values 8 and null give "8: ".
     */
    private static String buildMessage(Status status) {
        int code = status.h;
        String message = status.i;
        StringBuilder sb = new StringBuilder(String.valueOf(message != null ? message : "").length() + 13);
        sb.append(code);
        sb.append(": ");
        sb.append(message != null ? message : "");
        return sb.toString();
    }
}
