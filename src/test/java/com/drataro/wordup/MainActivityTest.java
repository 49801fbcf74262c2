/*
 * Exercises the level-5 word game screen under Robolectric, with each test building a fresh, fully
 * set-up activity in start() and then driving it through Board helpers, menu clicks, floating
 * buttons and dialogs. Assertions read the activity's fields, its views' colours and visibility,
 * the latest toast or dialog, started intents, and database rows through activity.dbManager.
 * Colour expectations follow one scheme throughout: first_color for a letter in its place,
 * second_color for a letter found elsewhere, third_color for one the answer lacks or has already
 * used up.
 */
package com.drataro.wordup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.adapter.GridAdapter;
import app.adapter.MainAdapter;
import app.adapter.WordAdapter;

import model.GameState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so the board, keys and
        // stored game exist before any test body runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private int color(int id) {
        // Resolves a colour resource to the int value that ColorDrawable.getColor() and
        // Board.boxColor return, so the two can be compared directly.
        return activity.getColor(id);
    }

    private int keyColor(String letter) {
        // Maps a letter to its on-screen key through activity.letterIds and reads that key's plain
        // ColorDrawable background; the cast fails if the key is drawn any other way.
        return ((ColorDrawable) activity.findViewById(activity.letterIds.get(letter)).getBackground()).getColor();
    }

    /**
     * Checks the row box by box against the colour ids given, so the number of ids passed sets how
     * many boxes are checked.
     */
    private void assertRowColours(int row, int... colours) {
        for (int box = 0; box < colours.length; box++) {
            assertEquals(color(colours[box]), Board.boxColor(activity, row, box));
        }
    }

    private long count(String table, String where) {
        // Counts the rows of the table that match the SQL where clause; a null clause counts every
        // row.
        return android.database.DatabaseUtils.queryNumEntries(activity.dbManager.database, table, where);
    }

    @Test
    public void startStoresPendingLevel5GameAndShowsItAgain() {
        GameState game = activity.dbManager.getLatestGame(5);
        assertEquals("pending_status", game.status);
        assertTrue(activity.wordList.contains(game.word));
        assertTrue(activity.wordList.stream().allMatch(word -> word.matches("[A-Z]{5}")));
        assertEquals(1, Board.rows(activity));
        assertEquals(5, Board.row(activity, 0).getChildCount());
        assertTrue(Board.row(activity, 0).getChildAt(0).isFocusable());
        // The loop relies on l100 through l125 being consecutive ids, one per letter key, all
        // visible and uncoloured at the start.
        for (int id = R.id.l100; id <= R.id.l125; id++) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            assertEquals(color(R.color.indicator_bg), ((ColorDrawable) activity.findViewById(id).getBackground()).getColor());
        }
        // The AdView keeps the last request handed to a(), so a non-null request shows the
        // activity asked for a banner.
        assertNotNull(((AdView) activity.findViewById(R.id.adViewmain)).request);

        // A second activity must resume the stored pending game rather than create another,
        // leaving exactly one row in GAME_TABLE.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(game.id, again.currentGame.id);
        assertEquals(1, count("GAME_TABLE", null));
    }

    @Test
    public void guessIsUpperCasedStoredColouredAndOpensNextRow() {
        Board.setSecret(activity, "CRANE");
        ViewGroup open = Board.row(activity, 0);
        EditText first = (EditText) open.getChildAt(0);
        first.requestFocus();
        // Typing lower-case r must come back upper-case and move focus on to the next box.
        first.setText("r");
        assertEquals("R", first.getText().toString());
        assertTrue(open.getChildAt(1).isFocused());
        // DEL in the empty second box sends focus back to the first box.
        open.getChildAt(1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(first.isFocused());

        Board.guess(activity, "REACT");

        assertEquals("REACT", activity.dbManager.getHistory(activity.currentGame.id, 5).get(0).word);
        assertEquals(2, Board.rows(activity));
        // REACT against CRANE: R, E and C occur elsewhere (second), A sits in place (first), T is
        // absent (third).
        assertRowColours(0, R.color.second_color, R.color.second_color, R.color.first_color, R.color.second_color, R.color.third_color);
        assertEquals(color(R.color.second_color), keyColor("R"));
        assertEquals(color(R.color.first_color), keyColor("A"));
        // T is the only letter of REACT that CRANE lacks, and its key is the one expected hidden.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.l119).getVisibility());
        // Once a row is sent its boxes stop taking focus, and only the new row takes it.
        assertFalse(Board.row(activity, 0).getChildAt(0).isFocusable());
        assertTrue(Board.row(activity, 1).getChildAt(0).isFocusable());

        // The C in place takes the answer's only C, so the second C is grey and key C stays green.
        Board.guess(activity, "CYCLE");
        // CYCLE against CRANE: the first C and the final E are in place; Y and L are absent.
        assertRowColours(1, R.color.first_color, R.color.third_color, R.color.third_color, R.color.third_color, R.color.first_color);
        assertEquals(color(R.color.first_color), keyColor("C"));
    }

    /**
     * Types only the first box of the given row, so sending must be refused with the
     * incomplete-row toast.
     */
    private void sendHalfTypedRow(int row) {
        ((EditText) Board.row(activity, row).getChildAt(0)).setText("c");
        activity.submitFab.performClick();
        assertEquals("Complete the Empty Square!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendRefusesIncompleteUnknownAndRepeatedWords() {
        Board.setSecret(activity, "CRANE");
        sendHalfTypedRow(0);

        // A word outside the list is refused and no new row opens, so the count stays at 1.
        Board.guess(activity, "QZXJV");
        assertEquals("Word not in the list", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Board.rows(activity));

        Board.guess(activity, "REACT");
        sendHalfTypedRow(1);
        // After the refused half-typed send, the second history entry holds 123456 rather than the
        // typed C.
        assertEquals("123456", activity.dbManager.getHistory(activity.currentGame.id, 5).get(1).word);
        // Guessing REACT a second time is refused as a repeat and opens no third row.
        Board.guess(activity, "REACT");
        assertEquals("Enter a new Word", ShadowToast.getTextOfLatestToast());
        assertEquals(2, Board.rows(activity));

        Board.guess(activity, "CRANE");
        // After the win, the new-game menu starts a fresh game whose open row refuses an empty
        // send and whose first history entry again holds 123456.
        shadowOf(activity).clickMenuItem(R.id.item3id);
        Board.row(activity, 0);
        activity.submitFab.performClick();
        assertEquals("Complete the Empty Square!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Board.rows(activity));
        assertEquals("123456", activity.dbManager.getHistory(activity.dbManager.getLatestGame(5).id, 5).get(0).word);
    }

    @Test
    public void rightWordWinsAndResultDialogStartsNewGameOrOpensHistory() {
        Board.setSecret(activity, "CRANE");
        int wonId = activity.currentGame.id;
        // Guessing the answer outright marks the game won and swaps the send button for the info
        // button.
        Board.guess(activity, "CRANE");
        assertEquals("Hooray you did it !", ShadowToast.getTextOfLatestToast());
        assertEquals("won_status", activity.dbManager.getLatestGame(5).status);
        assertEquals(View.VISIBLE, activity.infoFab.getVisibility());
        assertEquals(View.INVISIBLE, activity.submitFab.getVisibility());

        activity.infoFab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Won", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // The history button closes the dialog and opens Home with the level passed as the string
        // extra "5".
        dialog.findViewById(R.id.id_btn_history).performClick();
        assertFalse(dialog.isShowing());
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), history.getComponent().getClassName());
        assertEquals("5", history.getStringExtra("GAME_LEVEL"));

        activity.infoFab.performClick();
        // The new-game button replaces the won game with a fresh pending one, back to one row with
        // sending restored.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_new).performClick();
        assertNotEquals(wonId, activity.currentGame.id);
        assertEquals("pending_status", activity.currentGame.status);
        assertEquals(1, Board.rows(activity));
        assertEquals(View.VISIBLE, activity.submitFab.getVisibility());

        activity.infoFab.performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog.
        dialog.findViewById(R.id.id_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tryBeforeLastWarnsAndWrongLastTryLoses() {
        Board.setSecret(activity, "CRANE");
        // Five wrong guesses raise no toast at all, so the latest toast is still null.
        for (String word : new String[]{"REACT", "CRATE", "PLANT", "BORED", "BRAIN"}) {
            Board.guess(activity, word);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        // The sixth wrong guess warns of the last try and leaves the game pending with seven rows,
        // the seventh being the last open row.
        Board.guess(activity, "BREAD");
        assertEquals("Last Try, Good Luck!", ShadowToast.getTextOfLatestToast());
        assertEquals("pending_status", activity.dbManager.getLatestGame(5).status);
        assertEquals(7, Board.rows(activity));

        // A wrong seventh guess ends the game as lost, and the result dialog's title then reads
        // Try Again.
        Board.guess(activity, "SPINE");
        assertEquals("Better Luck Next Time", ShadowToast.getTextOfLatestToast());
        assertEquals("loss_status", activity.dbManager.getLatestGame(5).status);
        activity.infoFab.performClick();
        assertEquals("Try Again", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void boxTapFlipsArrowAndKeyboardButtonHidesKeyboard() {
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Tapping a box switches the keyboard button to the down arrow.
        Board.row(activity, 0).getChildAt(0).performClick();
        assertEquals(R.drawable.ic_baseline_arrow_circle_down_24, shadowOf(activity.toggleKeyboardFab.getDrawable()).getCreatedFromResId());
        keyboard.showSoftInput(Board.row(activity, 0).getChildAt(0), 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        // The keyboard button hides the soft input shown just before and flips the icon back to
        // the up arrow.
        activity.toggleKeyboardFab.performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertEquals(R.drawable.ic_baseline_arrow_circle_up_24, shadowOf(activity.toggleKeyboardFab.getDrawable()).getCreatedFromResId());
    }

    private void choose(int button) {
        // Opens the choose-game dialog from the menu, clicks the given button and expects the
        // dialog to close.
        shadowOf(activity).clickMenuItem(R.id.item1id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chooseGameShowsEachLevelsBoardAndColoursIt() {
        int level5Game = activity.currentGame.id;
        choose(R.id.game4);
        // Level 4 uses MainAdapter, level 6 GridAdapter and level 5 WordAdapter, and each level
        // keeps its own pending game.
        assertEquals(4, activity.level);
        assertTrue(activity.boardRecycler.getAdapter() instanceof MainAdapter);
        assertEquals("pending_status", activity.dbManager.getLatestGame(4).status);
        Board.setSecret(activity, "BOLT");
        Board.guess(activity, "LOBE");
        // LOBE against BOLT: L and B occur elsewhere, O is in place, E is absent.
        assertRowColours(0, R.color.second_color, R.color.first_color, R.color.second_color, R.color.third_color);
        Board.guess(activity, "BLOB");
        // In BLOB the first B is in place and uses BOLT's only B, so the last B is grey while key
        // B stays green.
        assertEquals(color(R.color.third_color), Board.boxColor(activity, 1, 3));
        assertEquals(color(R.color.first_color), keyColor("B"));

        choose(R.id.game6);
        assertTrue(activity.boardRecycler.getAdapter() instanceof GridAdapter);
        assertEquals(6, Board.row(activity, 0).getChildCount());
        Board.setSecret(activity, "BANANA");
        Board.guess(activity, "GARDEN");
        // GARDEN against BANANA: only A is in place; N, last, occurs elsewhere; G, R, D and E are
        // absent.
        assertRowColours(0, R.color.third_color, R.color.first_color, R.color.third_color, R.color.third_color, R.color.third_color, R.color.second_color);
        Board.guess(activity, "BABBLE");
        // In BABBLE the first B uses BANANA's only B, so the third letter, another B, is grey.
        assertEquals(color(R.color.third_color), Board.boxColor(activity, 1, 2));
        assertEquals(color(R.color.first_color), keyColor("B"));

        choose(R.id.game5);
        assertTrue(activity.boardRecycler.getAdapter() instanceof WordAdapter);
        // Coming back to level 5 resumes the game that was pending before the level changes.
        assertEquals(level5Game, activity.currentGame.id);

        // Cancel leaves the current level, 5, unchanged.
        choose(R.id.btn_cancel);
        assertEquals(5, activity.level);
    }

    @Test
    public void openRowScrolledIntoViewOnASmallScreenIsEmpty() {
        String[][] games = {{"CRANE", "REACT", "CRATE", "PLANT", "BORED", "BRAIN"},
                {"BOLT", "LOBE", "BIRD", "FISH", "LAMP", "TONE"},
                {"GARDEN", "ANGERS", "ANGLED", "ANGLER", "ANGLES", "ANIMAL"}};
        int[] buttons = {R.id.game5, R.id.game4, R.id.game6};
        // Five guesses in each level push the open row far enough down that it must be scrolled
        // into view.
        for (int game = 0; game < 3; game++) {
            choose(buttons[game]);
            Board.setSecret(activity, games[game][0]);
            for (int guess = 1; guess < 6; guess++) {
                Board.guess(activity, games[game][guess]);
            }
            ViewGroup open = Board.scrollToOpenRow(activity);
            // A RecyclerView can rebind a view that showed an earlier row, so the open row must
            // show no letter and no GradientDrawable background.
            for (int box = 0; box < open.getChildCount(); box++) {
                assertEquals("", ((EditText) open.getChildAt(box)).getText().toString());
                assertFalse(open.getChildAt(box).getBackground() instanceof GradientDrawable);
            }
        }
    }

    @Test
    public void newGameMenuDeletesPendingGameAndItsGuesses() {
        Board.setSecret(activity, "CRANE");
        Board.guess(activity, "REACT");
        int old = activity.currentGame.id;
        // The new-game menu removes the pending game together with its history rows in
        // HISTORY_TABLE5.
        shadowOf(activity).clickMenuItem(R.id.item3id);
        assertEquals(0, count("GAME_TABLE", "GAME_ID=" + old));
        assertEquals(0, count("HISTORY_TABLE5", "GAME_ID_REF=" + old));
        assertNotEquals(old, activity.currentGame.id);
        assertEquals("pending_status", activity.currentGame.status);
        assertEquals(1, Board.rows(activity));

        Board.setSecret(activity, "CRANE");
        Board.guess(activity, "CRANE");
        // Once the game is won, the menu toasts Already Deleted, still starts a pending game, and
        // keeps the won game's row.
        shadowOf(activity).clickMenuItem(R.id.item3id);
        assertEquals("Already Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("pending_status", activity.currentGame.status);
        assertEquals(1, count("GAME_TABLE", "GAME_STATUS='won_status'"));
    }

    @Test
    public void historyAndAboutMenusOpenTheirScreens() {
        // History opens Home with level 5; About opens the About screen.
        shadowOf(activity).clickMenuItem(R.id.item4id);
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(Home.class.getName(), history.getComponent().getClassName());
        assertEquals("5", history.getStringExtra("GAME_LEVEL"));
        shadowOf(activity).clickMenuItem(R.id.item5id);
        assertEquals(About.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
