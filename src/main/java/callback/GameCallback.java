package callback;

/**
 * Marks the host of a board; the boards call it as MainActivity.
 */
public interface GameCallback {
}
