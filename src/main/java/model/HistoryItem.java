package model;

/**
 * One history card: the try index of the last guess, the word length, the last guess and the
 * answer it is shown over.
 */
public class HistoryItem {
    public int tryIndex;
    public int length;
    public String word;
    public String hint;

    public HistoryItem(int tryIndex, int length, String word, String hint) {
        this.tryIndex = tryIndex;
        this.length = length;
        this.word = word;
        this.hint = hint;
    }
}
