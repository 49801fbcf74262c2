package app.adapter;

import android.content.Context;
import android.widget.TextView;

public final class ViewBackgrounds {
    /**
     * i must be a color resource id, and an unknown id throws.
     */
    public static void setBackgroundColorRes(Context context, int i, TextView textView) {
        textView.setBackgroundColor(context.getResources().getColor(i));
    }
}
