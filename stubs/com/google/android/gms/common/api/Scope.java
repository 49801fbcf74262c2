// Stand-in for Google Play services (not served), answering as a phone without Play services: an OAuth scope.
package com.google.android.gms.common.api;

public class Scope {
}
