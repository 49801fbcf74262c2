package app.adapter;

import android.content.Context;
import android.widget.TextView;

public final class TextColors {
    /**
     * i must be a color resource id. One color covers every state.
     */
    public static void setTextColorRes(Context context, int i, TextView textView) {
        textView.setTextColor(context.getResources().getColor(i));
    }
}
