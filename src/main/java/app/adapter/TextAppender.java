package app.adapter;

import android.widget.TextView;

public final class TextAppender {
    /**
     * This mutates the caller's builder. The view shows the builder's whole contents, not just
     * text.
     */
    public static void appendText(StringBuilder stringBuilder, String text, TextView textView) {
        stringBuilder.append(text);
        textView.setText(stringBuilder.toString());
    }
}
