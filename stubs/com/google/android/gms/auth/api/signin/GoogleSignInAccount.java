// Stand-in for Google Play services (not served), answering as a phone without Play services: a signed-in account; nobody signs in.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
