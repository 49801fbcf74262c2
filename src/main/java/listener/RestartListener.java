package listener;

/**
 * Serves GameSelectionDialog's level choice.
 */
public interface RestartListener {
    void onLevelChanged(int level);
}
