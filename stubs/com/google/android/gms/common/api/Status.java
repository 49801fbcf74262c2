// Stand-in for Google Play services (not served), answering as a phone without Play services: a call's status code (h) and message (i).
package com.google.android.gms.common.api;

public class Status {
    public final int h;
    public final String i;

    public Status(int code, String message) {
        this.h = code;
        this.i = message;
    }
}
