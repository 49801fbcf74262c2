package app.adapter;

import android.widget.TextView;

public final class TextAppender {
    /**
     * This mutates the caller's builder. The view shows the builder's whole contents, not just
     * str.
     */
    public static void appendText(StringBuilder stringBuilder, String str, TextView textView) {
        stringBuilder.append(str);
        textView.setText(stringBuilder.toString());
    }
}
