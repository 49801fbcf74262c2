// Stand-in for Google Play services (not served), answering as a phone without Play services: gives a client its account.
package x2;

public interface AccountAccessor {
}
