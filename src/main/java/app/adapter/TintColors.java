/*
 * Sets a gradient drawable's fill from a color resource id, as one ColorStateList covering every
 * state.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

public final class TintColors {
    public static void setTintFromColor(Context context, int colorRes, GradientDrawable background) {
        background.setColor(ColorStateList.valueOf(context.getResources().getColor(colorRes)));
    }
}
