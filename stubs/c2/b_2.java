// Stand-in for the Google Mobile Ads SDK's initialisation listener (the SDK is not served).
package c2;

public interface b_2 {
    void a(a_2 initializationStatus);
}
