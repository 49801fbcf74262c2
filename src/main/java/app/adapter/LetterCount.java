package app.adapter;

/**
 * Counts repeated letters when a guessed letter that is not in its place is marked as elsewhere in
 * the answer. Each occurrence in the answer that no letter in place has taken marks one copy, the
 * leftmost first: against "CRANE", guess "ALPHA" marks only its first A, and guess "CYCLE" marks
 * neither C, as the C in place takes the only one.
 */
public final class LetterCount {
    public static boolean isElsewhere(String[] guess, String[] answer, int index) {
        int free = 0;
        int taken = 0;
        for (int i = 0; i < answer.length; i++) {
            if (answer[i].equals(guess[index]) && !answer[i].equals(guess[i])) {
                free++;
            }
            if (i < index && guess[i].equals(guess[index]) && !guess[i].equals(answer[i])) {
                taken++;
            }
        }
        return taken < free;
    }
}
