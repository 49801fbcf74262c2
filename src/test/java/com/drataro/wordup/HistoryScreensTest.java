/*
 * Plays games on MainActivity at three levels and checks the screens that show them afterwards.
 * Home lists the finished games of one level, and its menu switches the level. Each card's button
 * opens WordActivity with the answer, and WordActivity's back key steps back through its web
 * view's history before closing. The remaining tests cover WordActivity while offline and the
 * About screen's banner. All the activities read the same database that the games were written to.
 */
package com.drataro.wordup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {

    /** Level 5: won on the second try, then lost; level 4: won on the first try; level 6: pending. */
    private void playGames() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fixing the hidden word makes each guess's result known in advance.
        Board.setSecret(game, "CRANE");
        Board.guess(game, "REACT");
        Board.guess(game, "CRANE");
        // Starts a second game at the same level, so level 5 ends up with two finished games.
        game.restartGame();
        Board.setSecret(game, "CRANE");
        // Seven guesses, none of them the answer, use up the game's tries and end it as lost.
        for (String word : new String[]{"REACT", "CRATE", "PLANT", "BORED", "BRAIN", "BREAD", "SPINE"}) {
            Board.guess(game, word);
        }
        game.onLevelChanged(4);
        Board.setSecret(game, "BOLT");
        Board.guess(game, "BOLT");
        // The level-6 game is started but never played, so it must not show up as finished.
        game.onLevelChanged(6);
    }

    private Home openHome(String level) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home.class);
        if (level != null) {
            // The level goes in as a string extra, not as an int.
            intent.putExtra("GAME_LEVEL", level);
        }
        return Robolectric.buildActivity(Home.class, intent).setup().get();
    }

    private View card(Home home, int position) {
        RecyclerView list = home.recyclerView;
        // The list has to be measured and laid out before its view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View card, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) card.findViewById(id)).getText());
        }
        return text.toString();
    }

    @Test
    public void homeListsFinishedGamesOfEachLevel() {
        playGames();
        Home home = openHome("5");
        assertEquals("Game History", home.getSupportActionBar().getTitle());
        assertEquals(2, home.adapter.getItemCount());
        View won = card(home, 0);
        // The card shows the try of the winning guess, which was the second.
        assertEquals("Try - 2", text(won, R.id.score));
        // A five-letter word leaves the first box of the card unused and hidden.
        assertEquals(View.INVISIBLE, won.findViewById(R.id.tvid1).getVisibility());
        assertEquals("CRANE", text(won, R.id.tvid2, R.id.tvid3, R.id.tvid4, R.id.tvid5, R.id.tvid6));
        assertEquals("CRANE", text(won, R.id.tvid8, R.id.tvid9, R.id.tvid10, R.id.tvid11, R.id.tvid12));
        View lost = card(home, 1);
        assertEquals("Try - 7", text(lost, R.id.score));
        // A lost card shows the last guess in its top row, over the answer in the bottom row.
        assertEquals("SPINE", text(lost, R.id.tvid2, R.id.tvid3, R.id.tvid4, R.id.tvid5, R.id.tvid6));
        assertEquals("CRANE", text(lost, R.id.tvid8, R.id.tvid9, R.id.tvid10, R.id.tvid11, R.id.tvid12));

        // The menu switches the list to level 4 in place, without opening a new screen.
        shadowOf(home).clickMenuItem(R.id.item1id);
        assertEquals(1, home.adapter.getItemCount());
        assertEquals("Try - 1", text(card(home, 0), R.id.score));
        // Four letters fill the last four boxes, starting from tvid3.
        assertEquals("BOLT", text(card(home, 0), R.id.tvid3, R.id.tvid4, R.id.tvid5, R.id.tvid6));

        shadowOf(home).clickMenuItem(R.id.item3id);
        // Level 6 has only the unfinished game, so its list is empty.
        assertEquals(0, home.adapter.getItemCount());

        Home none = openHome(null);
        // With no level given, the list is never set up, but the banner is still requested.
        assertNull(none.recyclerView);
        assertNotNull(((AdView) none.findViewById(R.id.adViewhome)).request);
    }

    @Test
    public void cardButtonLooksUpAnswerAndBackStepsThroughWebView() {
        playGames();
        Home home = openHome("5");
        // The lost card's button opens the meaning of the answer, not of the last guess.
        card(home, 1).findViewById(R.id.tryno).performClick();
        Intent meaning = shadowOf(home).getNextStartedActivity();
        assertEquals(WordActivity.class.getName(), meaning.getComponent().getClassName());
        assertEquals("CRANE", meaning.getStringExtra("GAME_WORD"));

        WordActivity word = Robolectric.buildActivity(WordActivity.class, meaning).setup().get();
        String search = shadowOf(word.webView).getLastLoadedUrl();
        // The page loaded is a search ending in the answer followed by "meaning".
        assertTrue(search, search.endsWith("?q=CRANE meaning"));
        shadowOf(word.webView).pushEntryToHistory(search);
        shadowOf(word.webView).pushEntryToHistory("https://example.org/crane");
        // With a page to go back to, back steps the web view back and leaves the activity open.
        word.onBackPressed();
        assertFalse(word.isFinishing());
        assertEquals(1, shadowOf(word.webView).getGoBackInvocations());
        // Once the history has been stepped back, back closes the activity.
        word.onBackPressed();
        assertTrue(word.isFinishing());
    }

    @Test
    public void wordMeaningOfflineToastsAndBackCloses() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the default network inactive, WordActivity counts as offline.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WordActivity.class).putExtra("GAME_WORD", "CRANE");
        WordActivity word = Robolectric.buildActivity(WordActivity.class, intent).setup().get();
        assertEquals("Connect the internet", ShadowToast.getTextOfLatestToast());
        // Offline, only a toast is shown and the web view is never created.
        assertNull(word.webView);
        word.onBackPressed();
        // With no web view, back closes the activity at once.
        assertTrue(word.isFinishing());
    }

    @Test
    public void aboutShowsItsScreenAndBanner() {
        About about = Robolectric.buildActivity(About.class).setup().get();
        // The banner's request being set shows that a load was started.
        assertNotNull(((AdView) about.findViewById(R.id.adView)).request);
    }
}
