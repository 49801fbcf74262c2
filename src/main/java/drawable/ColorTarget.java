package drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * The background of a letter box, filled with the colour of its result.
 */
public class ColorTarget extends GradientDrawable {
    public void applyColor(ColorStateList colors) {
        setColor(colors);
    }
}
