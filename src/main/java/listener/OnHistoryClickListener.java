package listener;

/**
 * Marks the host of HistoryAdapter's cards; the card button opens WordActivity through it.
 */
public interface OnHistoryClickListener {
}
