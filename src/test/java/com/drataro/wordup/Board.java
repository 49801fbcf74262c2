package com.drataro.wordup;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/** Drives MainActivity's board as a player does: types into the open row and presses send. */
final class Board {

    static ViewGroup row(MainActivity activity, int index) {
        RecyclerView board = activity.boardRecycler;
        board.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 480, 2000);
        return (ViewGroup) board.getChildAt(index);
    }

    /** Lays the board out one row high, as on a small phone, and scrolls it down to the open row. */
    static ViewGroup scrollToOpenRow(MainActivity activity) {
        RecyclerView board = activity.boardRecycler;
        board.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 480, 60);
        while (board.canScrollVertically(1)) {
            board.scrollBy(0, 20);
        }
        return (ViewGroup) board.findViewHolderForAdapterPosition(rows(activity) - 1).itemView;
    }

    static int rows(MainActivity activity) {
        return activity.boardRecycler.getAdapter().getItemCount();
    }

    /** Types the word in lower case into the open (last) row, then presses send. */
    static void guess(MainActivity activity, String word) {
        ViewGroup open = row(activity, rows(activity) - 1);
        for (int i = 0; i < word.length(); i++) {
            ((EditText) open.getChildAt(i)).setText(word.substring(i, i + 1).toLowerCase());
        }
        activity.submitFab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the shown game's hidden word known, and shows the game again. */
    static void setSecret(MainActivity activity, String word) {
        ContentValues values = new ContentValues();
        values.put("GAME_WORD", word);
        activity.dbManager.database.update("GAME_TABLE", values, "GAME_ID=?", new String[]{String.valueOf(activity.dbManager.getLatestGame(activity.level).id)});
        activity.loadWords(activity.level);
    }

    static int boxColor(MainActivity activity, int row, int box) {
        return ((GradientDrawable) row(activity, row).getChildAt(box).getBackground()).getColor().getDefaultColor();
    }
}
