package app.adapter;

import android.content.Context;
import android.widget.TextView;

public final class TextColors {
    /**
     * colorRes must be a color resource id. One color covers every state.
     */
    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
