/*
 * Starts the app the way a home screen launches it, by resolving the package's MAIN/LAUNCHER
 * activity, then prints the first screen as text: the title, the status line, each board row's
 * boxes and the letter keys. Nothing is asserted; the output serves only as a readable view of the
 * starting state.
 */
package com.drataro.wordup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the manifest's launcher activity as a phone's launcher does
 * and prints what its first screen shows. Run it alone with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Restricting the launcher intent to this package resolves the manifest's launcher
        // activity rather than any other app's.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // Building the activity from the resolved class name runs whichever activity the manifest
        // marks as launcher, not a fixed class.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Started " + info.activityInfo.name + " - " + activity.getTitle());
        System.out.println("Status: " + ((TextView) activity.findViewById(R.id.l126)).getText());
        RecyclerView board = activity.findViewById(R.id.recyclerid);
        // The board is measured and laid out at 480 by 800 pixels; without a layout pass the
        // RecyclerView holds no row children to print.
        board.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 480, 800);
        for (int row = 0; row < board.getChildCount(); row++) {
            StringBuilder boxes = new StringBuilder();
            ViewGroup rowView = (ViewGroup) board.getChildAt(row);
            for (int box = 0; box < rowView.getChildCount(); box++) {
                CharSequence letter = ((TextView) rowView.getChildAt(box)).getText();
                // An empty box prints as _, so a five-letter open row prints as five [_] boxes.
                boxes.append('[').append(letter.length() == 0 ? "_" : letter).append(']');
            }
            // A row counts as open when its first box takes focus, the same test MainActivityTest
            // uses.
            System.out.println("Row " + (row + 1) + ": " + boxes + (rowView.getChildAt(0).isFocusable() ? " (open)" : ""));
        }
        StringBuilder keys = new StringBuilder();
        for (int id = R.id.l100; id <= R.id.l125; id++) {
            TextView key = activity.findViewById(id);
            // A hidden key prints as a space, so its position in the key line is kept.
            keys.append(key.getVisibility() == View.VISIBLE ? key.getText() : " ").append(' ');
        }
        System.out.println("Keys: " + keys);
    }
}
