package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;

public final class TintColors {
    /**
     * Wraps one color as a state list holding that color for every state.
     */
    public static void setTintFromColor(Context context, int i, drawable.ColorTarget colorTarget) {
        colorTarget.applyColor(ColorStateList.valueOf(context.getResources().getColor(i)));
    }
}
