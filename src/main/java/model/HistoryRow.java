package model;

/**
 * One row of a board: the guessed word ("123456" while none is typed yet) and its CURRENT_EDIT
 * state (1 for the open row).
 */
public class HistoryRow {
    public String word;
    public int state;

    public HistoryRow(String word, int state) {
        this.word = word;
        this.state = state;
    }

    public String getWord() {
        return word;
    }

    public int getState() {
        return state;
    }
}
