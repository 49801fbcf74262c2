package listener;

/**
 * Serves ResultDialog's New Game and History buttons.
 */
public interface HomeListener {
    void restartGame();

    void openHome();
}
