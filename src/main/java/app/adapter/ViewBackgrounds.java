package app.adapter;

import android.content.Context;
import android.widget.TextView;

public final class ViewBackgrounds {
    /**
     * colorRes must be a color resource id, and an unknown id throws.
     */
    public static void setBackgroundColorRes(Context context, int colorRes, TextView textView) {
        textView.setBackgroundColor(context.getResources().getColor(colorRes));
    }
}
