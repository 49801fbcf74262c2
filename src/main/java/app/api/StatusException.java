package app.api;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {
    @Deprecated
    public final Status status;

    public StatusException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    private static String buildMessage(Status status) {
        int i = status.h;
        String str = status.i;
        // Capacity 13 covers an int of up to 11 characters plus ": ". Null text becomes empty, so
        // 7 with null gives "7: ".
        StringBuilder sb = new StringBuilder(String.valueOf(str != null ? str : "").length() + 13);
        sb.append(i);
        sb.append(": ");
        sb.append(str != null ? str : "");
        return sb.toString();
    }
}
