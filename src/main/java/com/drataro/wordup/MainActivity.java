/*
 * Runs a word-guessing board whose word length is the current level (4, 5 or 6), and keeps every
 * game and its guesses in SQLite so the board can be rebuilt from stored rows. loadWords is the
 * central rebuild: it reloads the word list for the level, rebinds the views, resets the letter
 * indicators, restores the latest stored game of that level or calls startNewGame, and registers
 * the button handlers. Typing on the board reaches this class through addText and changeIndicator,
 * which fill userInput, inputValid and the indicator colours. The submit handler reads those
 * fields, writes the guess into the level's history table, then redraws through refreshAdapter or
 * ends the game through showResult. The database must be open before loadWords runs, and loadWords
 * must have filled wordList and currentGame before startNewGame is called.
 */
package com.drataro.wordup;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.o_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.TextColors;

import common.DatabaseManager;

import app.adapter.ViewBackgrounds;

import app.adapter.GridAdapter;
import app.adapter.MainAdapter;
import app.adapter.WordAdapter;

import callback.GameCallback;
import listener.HomeListener;
import listener.RestartListener;

import database.DatabaseHelper;

import model.GameState;
import model.HistoryRow;

import app.dialog.GameSelectionDialog;
import app.dialog.ResultDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Also the listener for restartGame, onLevelChanged and openHome, which other objects invoke; each
 * ends by rebuilding the board through loadWords or by starting the Home screen.
 */
public class MainActivity extends AppCompatActivity implements GameCallback, RestartListener, HomeListener {

    private static final String TAG = "MainActivity";

    /**
     * Maps each uppercase letter A to Z to the id of its key indicator view; refilled by every
     * loadWords and read by changeIndicator.
     */
    public HashMap<String, Integer> letterIds = new HashMap<String, Integer>();
    /**
     * statusLabel shows a one-symbol status or the level number; the 26 indicator fields hold the
     * letter keys in alphabet order, bound to ids l100 through l125, and are looked up again on
     * every loadWords.
     */
    public TextView statusLabel, indicatorA, indicatorB, indicatorC, indicatorD, indicatorE, indicatorF, indicatorG, indicatorH, indicatorI, indicatorJ, indicatorK, indicatorL, indicatorM, indicatorN, indicatorO, indicatorP, indicatorQ, indicatorR, indicatorS, indicatorT, indicatorU, indicatorV, indicatorW, indicatorX, indicatorY, indicatorZ;
    /**
     * Board list whose adapter is replaced, not updated, on every rebuild.
     */
    public RecyclerView boardRecycler;

    /**
     * One adapter type per word length: MainAdapter for 4, WordAdapter for 5, GridAdapter for 6
     * and for levels that no other branch matches. Only the adapter last given to boardRecycler is
     * live; the other two fields can still reference an earlier board.
     */
    public MainAdapter level4Adapter;
    public WordAdapter level5Adapter;
    public GridAdapter level6Adapter;

    /**
     * Target word of the board in upper case. startNewGame sets it from wordList, the won and loss
     * restores set it from the stored game, and the submit handler reloads it from the database
     * before comparing, so after a pending restore it keeps its earlier value until the first
     * submit.
     */
    public String secretWord = "";
    /**
     * Upper-case words of exactly level letters, rebuilt by loadWords. It is both the dictionary a
     * guess must be in and the pool startNewGame draws from; when it is empty, startNewGame's
     * nextInt(0) throws IllegalArgumentException.
     */
    public List<String> wordList = new ArrayList<>();

    /**
     * Only printed in a log line when the submit button is pressed with an incomplete row.
     */
    public static final int zero = 0x00;

    public FloatingActionButton submitFab, infoFab;
    public FloatingActionButton toggleKeyboardFab;
    public AdView adView;

    /**
     * Shared database handle; every query in this class goes through dbManager.database, opened in
     * onCreate before the first loadWords.
     */
    public DatabaseManager dbManager;
    /**
     * Game shown on the board. loadWords sets it from the last GAME_TABLE row of the level, or
     * from a new GameState when there is none; the pending branch and the submit handler replace
     * it with dbManager.getLatestGame(level). startNewGame reads its level but does not replace
     * it.
     */
    public GameState currentGame = null;
    /**
     * Won or loss status string of the last submitted guess; a wrong guess stores the loss string
     * even when tries remain, and the submit handler decides from the row index whether that loss
     * ends the game.
     */
    public String resultStatus = "continue";
    /**
     * Set only by showResult and handed to ResultDialog by the info button.
     */
    public String finalStatus = "";

    /**
     * Text and completeness of the open row as last reported through addText. Both are written
     * together there and cleared together by loadWords and refreshAdapter, so a redrawn board
     * never resubmits the previous guess.
     */
    public String userInput = "";
    public boolean inputValid = false;

    /**
     * Word length of the current board, which also selects the history table: 4, 5 or 6. The
     * submit handler and restartGame read this field, so onLevelChanged must update it before
     * rebuilding.
     */
    public int level = 5;

    /**
     * Stores a fresh pending game drawn from the current wordList, then loadWords rebuilds the
     * list and the board. Because the new game is now the last GAME_TABLE row for the level,
     * loadWords restores it through the pending branch. startNewGame goes first and relies on
     * wordList and currentGame from an earlier loadWords.
     */
    @Override
    public void restartGame() {

        startNewGame(level);
        loadWords(level);
    }

    /**
     * Shows the chosen level as the status text, stores it in the field and rebuilds. The new
     * level's latest stored game is restored, or a new one is started, so switching back to a
     * level resumes its pending game.
     */
    @Override
    public void onLevelChanged(int level){
        statusLabel.setText(level+"");
        this.level = level;
        loadWords(level);
    }
    /**
     * Passes the current level to Home as the text extra GAME_LEVEL.
     */
    @Override
    public void openHome(){
        Intent homeActivity = new Intent(getBaseContext(), Home.class);
        homeActivity.putExtra("GAME_LEVEL", level + "");
        startActivity(homeActivity);
    }

    /**
     * Opens the database before anything else because loadWords queries GAME_TABLE and binds every
     * view and button handler; the first board uses the default level 5.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //create an instance of database manager class
        dbManager = new DatabaseManager(this);
        //open a writable database through the helper
        SQLiteOpenHelper helper = new DatabaseHelper(dbManager.context);
        // The helper and the writable database are stored on the manager, so its own methods and
        // the direct queries in this class share one connection.
        dbManager.openHelper = helper;
        dbManager.database = helper.getWritableDatabase();

        loadWords(level);

        o_2.a(this, new c2.b_2() {
            @Override
            public void a(c2.a_2 status) {

            }
        });
        adView = findViewById(R.id.adViewmain);

        // Load an ad into the banner view.
        x1.e_2 adRequest = new x1.e_2(new x1.e_2.a_2());
        adView.a(adRequest);
    }
    /**
     * Returning true lets the inflated home_menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu,menu);
        return true;
    }
    //menu implementation block
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // item1id opens GameSelectionDialog; item3id removes the pending game of the board's level
        // and starts another; item4id opens Home with level 5 fixed; item5id opens About. The
        // super result is returned for every item, including handled ones.
        Intent goToActivity;
        switch (item.getItemId()){
            case R.id.item1id:
                new GameSelectionDialog(this).show();
                break;
            case R.id.item3id: {
                // Shadows the field: the delete and startNewGame use the level of the game on the
                // board, while loadWords below rebuilds for the field's level.
                int level = currentGame.level;
                //remove the pending game of this level and its history
                String levelText = String.valueOf(level);
                String[] columns = {"GAME_ID"};
                // Matches only pending games of that level, so a finished game row is left in
                // place and only its board is replaced by a new game.
                String selection = "GAME_LEVEL=" + levelText + " AND GAME_STATUS='pending_status'";
                Cursor cursor = dbManager.database.query("GAME_TABLE", columns, selection, null, null, null, null);
                int firstId;
                // The first row only proves that a pending game exists; firstId stays 0 when the
                // cursor is empty, which leads to the Already Deleted toast.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    firstId = cursor.getInt(0);
                } else {
                    firstId = 0;
                }
                if (firstId > 0) {
                    // The row the cursor returns last is the one deleted. Example: pending rows
                    // with ids 4 and 9 returned in that order give firstId 4, so the branch is
                    // taken, and game 9 with its history rows is deleted.
                    if (cursor != null && cursor.moveToLast()) {
                        int gameId = cursor.getInt(cursor.getColumnIndex("GAME_ID"));
                        if (gameId > 0) {
                            // History rows are deleted only when the game row delete removed at
                            // least one row. The history table is picked by level, with any level
                            // other than 4 or 5 using HISTORY_TABLE6, and the count of removed
                            // history rows goes to onHistoryDeleted.
                            if (dbManager.database.delete("GAME_TABLE", "GAME_ID=" + gameId, null) > 0) {
                                String historyTable;
                                if (level == 4) {
                                    historyTable = "HISTORY_TABLE4";
                                } else if (level == 5) {
                                    historyTable = "HISTORY_TABLE5";
                                } else {
                                    historyTable = "HISTORY_TABLE6";
                                }
                                dbManager.onHistoryDeleted(dbManager.database.delete(historyTable, "GAME_ID_REF=" + gameId, null));
                            } else {
                                Toast.makeText(dbManager.context, "Deleted", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(dbManager.context, "Already Deleted", Toast.LENGTH_SHORT).show();
                }
                // startNewGame runs in every case, even when nothing was deleted, so this menu
                // item leaves a new pending game whenever the insert succeeds.
                cursor.close();
                startNewGame(level);
                loadWords(this.level);
                break;
            }
            case R.id.item4id:
                goToActivity= new Intent(getBaseContext(), Home.class);
                goToActivity.putExtra("GAME_LEVEL","5");
                startActivity(goToActivity);
                break;
            case R.id.item5id:
                goToActivity= new Intent(getBaseContext(), About.class);
                startActivity(goToActivity);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Keeps the latest input of the open row and whether it is complete. The submit button reads
     * only these two fields.
     */
    public void addText(String userInputText, int userInputPosition, boolean editTextCondition) {
        Log.d(TAG, "addText: ##############################");
        Log.d(TAG, "addText: user input text - " + userInputText);
        Log.d(TAG, "addText: user input position - " + userInputPosition);
        Log.d(TAG, "addText: text condition - " + editTextCondition);
        Log.d(TAG, "addText: ##############################");
        // Only the open row, the board's last while the submit button shows, is the input. Finished
        // rows report their words again each time the board is drawn.
        if (userInputPosition != boardRecycler.getAdapter().getItemCount() - 1 || submitFab.getVisibility() != View.VISIBLE) {
            return;
        }
        inputValid = editTextCondition;
        userInput = userInputText;

        // A complete row switches the button to the send icon and a ready symbol; an incomplete
        // one restores the add icon through changeFabAsSend, so the icon tracks the last report
        // for the open row.
        if (editTextCondition) {
            statusLabel.setText(new String(Character.toChars(0x1F64C)));
            submitFab.setImageResource(R.drawable.ic_baseline_send_24);
            Log.d(TAG, "changeFabAsNormal: condition - " + inputValid);
        } else {
            changeFabAsSend();
        }
    }

    /**
     * Puts the add icon back together with its own status symbol. It is used after an incomplete
     * report, after a stored guess that does not end the game, and when a pending game is
     * restored.
     */
    public final void changeFabAsSend() {
        statusLabel.setText(new String(Character.toChars(0x270C)));
        submitFab.setImageResource(R.drawable.ic_baseline_add_24);
        Log.d(TAG, "changeFabAsSend: condition - " + inputValid);
    }

    /**
     * Colours the indicator key of one letter by code: 1 uses first_color and sets a status
     * symbol, 2 uses second_color, and 3 hides the key. Codes 2 and 3 also reset the submit icon
     * to add, and any other code changes nothing. position is only logged. The marks last until
     * loadWords resets all 26 keys.
     */
    public void changeIndicator(String letter, int code, int position) {
        Log.d(TAG, "changeIndicator: @ text - " + letter);
        Log.d(TAG, "changeIndicator: @ code - " + code);
        Log.d(TAG, "changeIndicator: @ position - " + position);

        // letter must be one of the 26 upper-case keys of letterIds; a lookup miss returns null,
        // and unboxing it to int throws NullPointerException.
        int resourceId = letterIds.get(letter);
        if (code == 1) {
            findViewById(resourceId).setBackgroundColor(getResources().getColor(R.color.first_color));
            statusLabel.setText(new String(Character.toChars(0x1F525)));
        } else if (code == 2) {
            findViewById(resourceId).setBackgroundColor(getResources().getColor(R.color.second_color));
            submitFab.setImageResource(R.drawable.ic_baseline_add_24);
        } else if (code == 3) {
            findViewById(resourceId).setVisibility(View.INVISIBLE);
            submitFab.setImageResource(R.drawable.ic_baseline_add_24);
        }

    }

    /**
     * kOpen is not read: the keyboard button always gets the arrow-down icon.
     */
    public void showKeyboardIcon(int kOpen) {
        toggleKeyboardFab.setImageResource(R.drawable.ic_baseline_arrow_circle_down_24);
    }

    /**
     * Rebuilds everything for one word length in a fixed order: word list, view bindings,
     * indicator reset, restore or creation of the game, then button handlers. Each call replaces
     * the click listeners of the three buttons, so handlers never pile up. A failed asset read
     * leaves wordList empty, so every guess is rejected and startNewGame throws.
     */
    public final void loadWords(int level) {
        // Cleared first so a level change never mixes word lengths.
        wordList.clear();

        String word = "";
        // Character class of characters stripped from each word; a word containing any of them
        // fails the length check after filtering and is dropped. Example at level 5: can't has
        // length 5, becomes cant with length 4, and is skipped.
        String wordSearch = "[-+.^:,'é&1234567890ç ]";
        try {
            InputStream file = this.getAssets().open("english.txt");
            if (file != null) {
                //read every line
                InputStreamReader iReader = new InputStreamReader(file);
                BufferedReader bReader = new BufferedReader(iReader);
                // The first line of the asset is read and discarded, never tested as a word.
                bReader.readLine();
                //test the wordLength requested and add to array list
                while ((word = bReader.readLine()) != null) {
                    // Only lines of exactly level characters go on, so a 6-character line never
                    // enters a level 5 list even if filtering would shorten it to 5.
                    if (word.length() == level) {
                        //use regular expression
                        String filteredWord = word.replaceAll(wordSearch, "");
                        //compare length after filtering
                        if (filteredWord.length() == level) {
                            // Stored in upper case, the form that the membership test at submit
                            // and the new secret word use.
                            wordList.add(filteredWord.toUpperCase());
                        }
                    }
                }
                file.close();


            } else {
                System.out.println("It's the assests");
            }
        } catch (IOException ioException) {
            // Read errors are only printed; the method carries on with whatever words were added
            // before the error.
            System.out.println("Couldn't Read File Correctly");
        }

        //***************************************
        statusLabel = findViewById(R.id.l126);
        // statusLabel is first bound just above, not in onCreate, so onLevelChanged relies on an
        // earlier loadWords having bound it.
        statusLabel.setText(new String(Character.toChars(0x1F44B)));
        // A rebuilt board starts with no input.
        inputValid = false;
        userInput = "";
        //***************************************
        //connect recycler view in layout view to recycler view object
        boardRecycler = findViewById(R.id.recyclerid);
        //***************************************
        // set fixed size to true

        boardRecycler.setHasFixedSize(true);
        //***************************************
        //add a vertical linear layout manager to the recycler object
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
                //STOP AUTOMATIC SCROLL SHIFTING WHEN KEYBOARD APPEARS
                return false;
            }
        };


        boardRecycler.setLayoutManager(layoutManager);

        //create the instance of objects from xml file
        toggleKeyboardFab = findViewById(R.id.fab);
        // fab is the keyboard toggle, fab2 the submit button and fab3 the result info button;
        // addText compares submitFab visibility to decide whether input is still open.
        submitFab = findViewById(R.id.fab2);
        infoFab = findViewById(R.id.fab3);



        // Ids l100 to l125 run in alphabet order, and letterIds below repeats the same pairing for
        // lookup by letter.
        indicatorA = findViewById(R.id.l100);
        indicatorB = findViewById(R.id.l101);
        indicatorC = findViewById(R.id.l102);
        indicatorD = findViewById(R.id.l103);
        indicatorE = findViewById(R.id.l104);
        indicatorF = findViewById(R.id.l105);
        indicatorG = findViewById(R.id.l106);
        indicatorH = findViewById(R.id.l107);
        indicatorI = findViewById(R.id.l108);
        indicatorJ = findViewById(R.id.l109);
        indicatorK = findViewById(R.id.l110);
        indicatorL = findViewById(R.id.l111);
        indicatorM = findViewById(R.id.l112);
        indicatorN = findViewById(R.id.l113);
        indicatorO = findViewById(R.id.l114);
        indicatorP = findViewById(R.id.l115);
        indicatorQ = findViewById(R.id.l116);
        indicatorR = findViewById(R.id.l117);
        indicatorS = findViewById(R.id.l118);
        indicatorT = findViewById(R.id.l119);
        indicatorU = findViewById(R.id.l120);
        indicatorV = findViewById(R.id.l121);
        indicatorW = findViewById(R.id.l122);
        indicatorX = findViewById(R.id.l123);
        indicatorY = findViewById(R.id.l124);
        indicatorZ = findViewById(R.id.l125);

        // Putting the same 26 keys again on each call overwrites the entries, so the map never
        // grows beyond 26.
        letterIds.put("A", R.id.l100);
        letterIds.put("B", R.id.l101);
        letterIds.put("C", R.id.l102);
        letterIds.put("D", R.id.l103);
        letterIds.put("E", R.id.l104);
        letterIds.put("F", R.id.l105);
        letterIds.put("G", R.id.l106);
        letterIds.put("H", R.id.l107);
        letterIds.put("I", R.id.l108);
        letterIds.put("J", R.id.l109);
        letterIds.put("K", R.id.l110);
        letterIds.put("L", R.id.l111);
        letterIds.put("M", R.id.l112);
        letterIds.put("N", R.id.l113);
        letterIds.put("O", R.id.l114);
        letterIds.put("P", R.id.l115);
        letterIds.put("Q", R.id.l116);
        letterIds.put("R", R.id.l117);
        letterIds.put("S", R.id.l118);
        letterIds.put("T", R.id.l119);
        letterIds.put("U", R.id.l120);
        letterIds.put("V", R.id.l121);
        letterIds.put("W", R.id.l122);
        letterIds.put("X", R.id.l123);
        letterIds.put("Y", R.id.l124);
        letterIds.put("Z", R.id.l125);

        // Every key returns to the default colours and becomes visible again, undoing the marks
        // changeIndicator left on the previous board.
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorA);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorA);
        indicatorA.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorB);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorB);
        indicatorB.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorC);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorC);
        indicatorC.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorD);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorD);
        indicatorD.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorE);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorE);
        indicatorE.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorF);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorF);
        indicatorF.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorG);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorG);
        indicatorG.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorH);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorH);
        indicatorH.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorI);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorI);
        indicatorI.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorJ);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorJ);
        indicatorJ.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorK);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorK);
        indicatorK.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorL);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorL);
        indicatorL.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorM);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorM);
        indicatorM.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorN);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorN);
        indicatorN.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorO);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorO);
        indicatorO.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorP);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorP);
        indicatorP.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorQ);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorQ);
        indicatorQ.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorR);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorR);
        indicatorR.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorS);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorS);
        indicatorS.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorT);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorT);
        indicatorT.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorU);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorU);
        indicatorU.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorV);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorV);
        indicatorV.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorW);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorW);
        indicatorW.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorX);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorX);
        indicatorX.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorY);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorY);
        indicatorY.setVisibility(View.VISIBLE);
        ViewBackgrounds.setBackgroundColorRes(this, R.color.indicator_bg, indicatorZ);
        TextColors.setTextColorRes(this, R.color.indicator_fc, indicatorZ);
        indicatorZ.setVisibility(View.VISIBLE);

        //CHECK.......................... IF THERE IS PREVIOUS GAME ID OR NOT...................
        //GET LATEST GAME DETAILS FOR THIS LEVEL...
        GameState game = new GameState();
        String[] gameColumns = {"GAME_ID", "GAME_WORD", "GAME_WORD", "GAME_STATUS", "GAME_LEVEL"};
        // allGames only tests that the table has any row; levelGames supplies the data, and its
        // last returned row counts as the latest game. Example: with game 3 at level 4 and game 8
        // at level 5, level 5 loads game 8, while level 6 matches nothing and takes the else
        // branch.
        Cursor allGames = dbManager.database.query("GAME_TABLE", gameColumns, null, null, null, null, null);
        Cursor levelGames = dbManager.database.query("GAME_TABLE", gameColumns, "GAME_LEVEL=" + level, null, null, null, null);
        if (allGames != null && allGames.moveToLast() && levelGames != null && levelGames.moveToLast()) {
            int gameId = levelGames.getInt(levelGames.getColumnIndex("GAME_ID"));
            String gameWord = levelGames.getString(levelGames.getColumnIndex("GAME_WORD"));
            String gameStatus = levelGames.getString(levelGames.getColumnIndex("GAME_STATUS"));
            int gameLevel = levelGames.getInt(levelGames.getColumnIndex("GAME_LEVEL"));
            game.id = gameId;
            game.word = gameWord;
            game.status = gameStatus;
            game.level = gameLevel;
        } else {
            //no game stored yet for this level
            game.id = 1;
            // Status comes from new_status; when that string matches none of the pending, won and
            // loss strings tested below, the last branch starts a new game, and startNewGame reads
            // only level from this object.
            game.word = "AAAAAA";
            game.status = dbManager.context.getString(R.string.new_status);
            game.level = level;
            Log.d("### DatabaseManager", "isRunFirst: no pending data");
        }
        allGames.close();
        levelGames.close();
        currentGame = game;

        // Resumes an unfinished game: the row adapter gets the stored history and word, the input
        // buttons show and info hides. secretWord is not set here, because the submit handler
        // reloads it from the database before comparing. A level outside 4 to 6 gets only a toast
        // and no adapter.
        if (currentGame.status.equals(getString(R.string.pending_status))) {
            Log.d(TAG, "onClick: pending game started");
            changeFabAsSend();
            currentGame = dbManager.getLatestGame(level);
            //CHECK LEVEL AND SWITCH ADAPTER FROM THE RECYCLER VIEW    ....
            if(level==4) {
                level4Adapter = new MainAdapter(this, dbManager.getHistory(currentGame.id, currentGame.level), currentGame.word);
                level4Adapter.listener = this;
                boardRecycler.setAdapter(level4Adapter);
                level4Adapter.notifyDataSetChanged();
            }else if(level==5){
                level5Adapter = new WordAdapter(this,dbManager.getHistory(currentGame.id,currentGame.level),currentGame.word);
                level5Adapter.listener = this;
                boardRecycler.setAdapter(level5Adapter);
                level5Adapter.notifyDataSetChanged();
            }else if (level==6) {
                level6Adapter = new GridAdapter(this,dbManager.getHistory(currentGame.id,currentGame.level),currentGame.word);
                level6Adapter.listener = this;
                boardRecycler.setAdapter(level6Adapter);
                level6Adapter.notifyDataSetChanged();
            }else{
                Toast.makeText(this, "Different game", Toast.LENGTH_SHORT).show();
            }
            toggleKeyboardFab.setVisibility(View.VISIBLE);
            submitFab.setVisibility(View.VISIBLE);
            infoFab.setVisibility(View.INVISIBLE);

        } else if (currentGame.status.equals(getString(R.string.won_status))) {
            //PROCEED TO SHOW PROFILE OF YOUR GAME
            Log.d(TAG, "onCreate: -@@@ you won the previous match - ");
            // Finished games are shown, not replaced: the board redraws the stored guesses and
            // showResult hides the input buttons. An adapter is matched only when level and the
            // stored game's level agree, and any mismatch falls to GridAdapter.
            secretWord = currentGame.word;

            //CHECK LEVEL AND SWITCH ADAPTER FROM THE RECYCLER VIEW    ....
            if(level==4 && currentGame.level==4) {
                level4Adapter = new MainAdapter(this, dbManager.getHistory(currentGame.id, currentGame.level), secretWord);
                level4Adapter.listener = this;
                boardRecycler.setAdapter(level4Adapter);
                level4Adapter.notifyDataSetChanged();
            }else if(level==5&&currentGame.level==5){
                level5Adapter = new WordAdapter(this,dbManager.getHistory(currentGame.id,currentGame.level),secretWord);
                level5Adapter.listener = this;
                boardRecycler.setAdapter(level5Adapter);
                level5Adapter.notifyDataSetChanged();
            }else{
                level6Adapter = new GridAdapter(this,dbManager.getHistory(currentGame.id,currentGame.level),secretWord);
                level6Adapter.listener = this;
                boardRecycler.setAdapter(level6Adapter);
                level6Adapter.notifyDataSetChanged();
            }

            showResult(getString(R.string.won_status));

        } else if (currentGame.status.equals(getString(R.string.loss_status))) {
            //PROCEED TO SHOW PROFILE OF YOUR GAME
            Log.d(TAG, "onCreate: -@@@ you loss the previous match - ");
            secretWord = currentGame.word;

            //CHECK LEVEL AND SWITCH ADAPTER FROM THE RECYCLER VIEW    ....
            if(level==4 && currentGame.level==4) {
                level4Adapter = new MainAdapter(this, dbManager.getHistory(currentGame.id, currentGame.level), secretWord);
                level4Adapter.listener = this;
                boardRecycler.setAdapter(level4Adapter);
                level4Adapter.notifyDataSetChanged();
            }else if(level==5&&currentGame.level==5){
                level5Adapter = new WordAdapter(this,dbManager.getHistory(currentGame.id,currentGame.level),secretWord);
                level5Adapter.listener = this;
                boardRecycler.setAdapter(level5Adapter);
                level5Adapter.notifyDataSetChanged();
            }else{
                level6Adapter = new GridAdapter(this,dbManager.getHistory(currentGame.id,currentGame.level),secretWord);
                level6Adapter.listener = this;
                boardRecycler.setAdapter(level6Adapter);
                level6Adapter.notifyDataSetChanged();
            }
            // Marks the restored game as lost: finalStatus becomes the loss string and only the
            // info button stays visible.
            showResult(getString(R.string.loss_status));

        } else {
            //IF NOT PROCEED TO START NEW GAME
            startNewGame(level);
        }

        // Registered anew on every loadWords. A guess is stored only when the open row is
        // complete, the word is in wordList and it is not already in this game's history; each
        // rejection shows a toast and stores nothing.
        submitFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (inputValid) {
                    String currentText = userInput;
                    if(wordList.contains(currentText)) {

                        //CHECK WHETHER THIS WORD WAS ALREADY GUESSED IN THE CURRENT GAME
                        List<HistoryRow> history = dbManager.getHistory(currentGame.id, level);
                        boolean previousCheck = false;
                        for (int index = 0; index < history.size(); index++) {
                            if (history.get(index).word.equals(currentText)) {
                                previousCheck = true;
                            }
                        }
                        Log.d(TAG, "-### previousCheck: userinput text is " + currentText + " status - " + previousCheck);
                        if (previousCheck) {
                            Toast.makeText(MainActivity.this, "Enter a new Word", Toast.LENGTH_SHORT).show();
                        }
                        if (!previousCheck) {
                            //SUBMISSION OF..................
                            currentGame = dbManager.getLatestGame(level);
                            int gameIdRef = currentGame.id;

                            //GET THE LATEST HISTORY INDEX OF THIS GAME
                            String historyTable;
                            if (level == 4) {
                                historyTable = "HISTORY_TABLE4";
                            } else if (level == 5) {
                                historyTable = "HISTORY_TABLE5";
                            } else {
                                historyTable = "HISTORY_TABLE6";
                            }
                            // The last HISTORY_INDEX returned for this game is the open row that
                            // the guess fills. startNewGame created row 0, so the first guess of a
                            // game writes row 0, and 0 is also used when no row is found.
                            String[] historyColumns = {"HISTORY_INDEX"};
                            String historySelection = "GAME_ID_REF=" + gameIdRef + " AND GAME_LEVEL_=" + level;
                            Cursor historyCursor = dbManager.database.query(historyTable, historyColumns, historySelection, null, null, null, null);
                            int currentEdit;
                            if (historyCursor != null && historyCursor.moveToLast()) {
                                currentEdit = historyCursor.getInt(historyCursor.getColumnIndex("HISTORY_INDEX"));
                            } else {
                                currentEdit = 0;
                            }
                            // secretWord is refreshed here before the comparison, so a board
                            // restored as pending compares against the stored word.
                            historyCursor.close();
                            secretWord = currentGame.word;

                            String userInputText = userInput;

                            String lossStatus = getString(R.string.loss_status);
                            // Any mismatch yields the loss string, even with tries left; the
                            // branches below use the row index to decide whether that loss is
                            // final.
                            resultStatus = userInputText.equals(secretWord) ? getString(R.string.won_status) : lossStatus;

                            //STORE THE GUESS IN THE CURRENT HISTORY ROW
                            //data: 0 = next try, 1 = won, 2 = lost, 3 = last try, 100 = failed
                            boolean won = resultStatus.equals(dbManager.context.getString(R.string.won_status));
                            ContentValues values = new ContentValues();
                            // rowSelection targets the open row by game id and index; the update
                            // writes the same HISTORY_INDEX back along with the guess.
                            values.put("HISTORY_INDEX", currentEdit);
                            values.put("GUESSED_LETTER", userInputText);
                            values.put("CURRENT_EDIT", won ? 2 : 0);
                            values.put("GAME_ID_REF", gameIdRef);
                            String rowSelection = "GAME_ID_REF=" + gameIdRef + " AND HISTORY_INDEX=" + currentEdit;
                            // Win: row stored and status set gives 1. Index 6: row stored and loss
                            // status set gives 2. Index 5: row stored and row 6 inserted gives 3.
                            // Any other index: row stored, next row inserted, 0. A failed row
                            // update gives 0, and data stays 100 only when updateGameStatus
                            // returns false after the row was stored. Example: a wrong guess in
                            // row 5 opens row 6 as the last try, and a wrong one there loses, so a
                            // game takes at most seven guesses.
                            int data = 100;
                            if (won) {
                                if (dbManager.database.update(historyTable, values, rowSelection, null) != 1) {
                                    data = 0;
                                } else if (dbManager.updateGameStatus(resultStatus, gameIdRef)) {
                                    data = 1;
                                }
                            } else if (currentEdit != 5 && currentEdit != 6) {
                                if (dbManager.database.update(historyTable, values, rowSelection, null) == 1) {
                                    // The next row is inserted only when the update changed
                                    // exactly one row, yet data is 0 either way, so the board
                                    // redraws.
                                    dbManager.insertHistory(gameIdRef, currentEdit + 1, level);
                                }
                                data = 0;
                            } else if (currentEdit != 5) {
                                if (dbManager.database.update(historyTable, values, rowSelection, null) != 1) {
                                    data = 0;
                                } else if (dbManager.updateGameStatus(resultStatus, gameIdRef)) {
                                    data = 2;
                                }
                            } else {
                                if (dbManager.database.update(historyTable, values, rowSelection, null) == 1
                                        && dbManager.insertHistory(gameIdRef, currentEdit + 1, level)) {
                                    data = 3;
                                } else {
                                    data = 0;
                                }
                            }

                            // 0 and 3 redraw and keep input open; 1 and 2 redraw and end the game
                            // through showResult; 100 only logs, leaving the board and the typed
                            // input as they were.
                            if (data == 0) {
                                refreshAdapter(MainActivity.this, level);
                                changeFabAsSend();

                            } else if (data == 1) {
                                refreshAdapter(MainActivity.this, level);
                                showResult(resultStatus);
                                statusLabel.setText(new String(Character.toChars(0x1F525)));

                            } else if (data == 2) {
                                refreshAdapter(MainActivity.this, level);
                                showResult(resultStatus);
                                statusLabel.setText(new String(Character.toChars(0x1F625)));

                            } else if (data == 3) {
                                refreshAdapter(MainActivity.this, level);
                                changeFabAsSend();
                                // The trailing 1 counts the single try left once row 6 has been
                                // opened.
                                statusLabel.setText(new String(Character.toChars(0x1F525)) + " 1");
                                Toast.makeText(MainActivity.this, "Last Try, Good Luck!", Toast.LENGTH_SHORT).show();

                            } else {
                                Log.d(TAG, "onClick: data inserted failed ");
                            }

                            //hide the keyboard and reset the fab icons
                            if (view != null) {
                                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                                // Reached after every stored attempt, whatever its outcome, once
                                // the keyboard has been hidden from the clicked button's window;
                                // both icons reset to their idle forms.
                                toggleKeyboardFab.setImageResource(R.drawable.ic_baseline_arrow_circle_up_24);
                                submitFab.setImageResource(R.drawable.ic_baseline_add_24);
                            }
                        } else {
                            // Reached for a repeated guess, after the toast above; only log lines
                            // are written.
                            Log.d(TAG, "onClick: text already available " + userInput);
                            Log.e(TAG, "this is  error");

                            Log.i(TAG, "this is info");

                            Log.v(TAG, "this verbose");

                            Log.w(TAG, "warn");
                        }

                    }else{
                        // Words outside wordList are rejected without touching the database.
                        Toast.makeText(MainActivity.this, "Word not in the list", Toast.LENGTH_SHORT).show();
                        Log.d(TAG, "onClick: fab click - word not in the list");
                    }
                } else {
                    // An incomplete open row lands here, and so does a press before any report
                    // since the last rebuild, because loadWords and refreshAdapter reset
                    // inputValid to false.
                    Toast.makeText(MainActivity.this, "Complete the Empty Square!", Toast.LENGTH_SHORT).show();
                    Log.d(TAG, "onClick: fab click - editText is empty somewhere -- editTextCondition - " + inputValid);
                    Log.d(TAG, "onClick: fab click - editText is empty somewhere -- userInputText - " + userInput);
                    Log.d(TAG, "onClick: fab click - editText is empty somewhere -- userInputPosition - " + zero);
                }
            }
        });
        //CLICK ACTION FOR TOGGLE KEYBOARD FAB
        toggleKeyboardFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hideSoftInputFromWindow returns true only when it actually hid the keyboard, so
                // its result tells whether the keyboard was showing. If it was, it stays hidden
                // and the icon points up; if not, the keyboard is forced open and the icon points
                // down.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if(imm.hideSoftInputFromWindow(view.getWindowToken(), 0)){
                    toggleKeyboardFab.setImageResource(R.drawable.ic_baseline_arrow_circle_up_24);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }else{
                    toggleKeyboardFab.setImageResource(R.drawable.ic_baseline_arrow_circle_down_24);
                    imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        // In this class only showResult makes this button visible, and it sets finalStatus first.
        infoFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ResultDialog(MainActivity.this,finalStatus).show();
            }
        });
    }

    /**
     * Draws a random word, stores it as a pending game of the given level with a first open
     * history row, and attaches the matching adapter. It needs a non-empty wordList and a non-null
     * currentGame, both left by an earlier loadWords. currentGame is not replaced here, and the
     * input buttons are shown even when the insert fails.
     */
    public final void startNewGame(int level) {
        Log.d(TAG, "onCreate:  starting a new game  ### ");
        Log.d(TAG, "onCreate:  starting to create new word  ### ");
        Random rand = new Random();
        // Uniform index from 0 to size minus 1; with 2,000 words, any index from 0 to 1,999 can be
        // chosen.
        int index = rand.nextInt(wordList.size());

        secretWord = wordList.get(index).toUpperCase();
        Log.d(TAG, "onCreate:  starting to create new word completed ### ");
        //CREATE NEW GAME AND HISTORY BASED ON LEVEL......................

        Log.d(TAG, "onCreate: word is created random element ### - " + secretWord);

        //store the new word as a pending game of this level
        boolean isInserted;
        try {
            ContentValues gameValues = new ContentValues();
            gameValues.put("GAME_WORD", secretWord);
            gameValues.put("GAME_STATUS", getString(R.string.pending_status));
            gameValues.put("GAME_LEVEL", level);
            // insert returns the new row id, or -1 on failure; exceptions are caught too, so a
            // failed insert leaves the board untouched.
            isInserted = dbManager.database.insert("GAME_TABLE", null, gameValues) > 0L;
        } catch (Exception exception) {
            Log.d("### DatabaseManager", "insertNewGame: error " + exception.getMessage());
            isInserted = false;
        }

        //prepare board also
        if (isInserted) {
            //GET THE ID OF THE NEWLY CREATED GAME.........................
            int id;
            String[] idColumns = {"GAME_ID"};
            // The new game's id is taken as the GAME_ID of the last row the whole table returns;
            // if the table yields nothing, the history row is tied to id 0.
            Cursor cursor = dbManager.database.query("GAME_TABLE", idColumns, null, null, null, null, null);
            if (cursor != null && cursor.moveToLast()) {
                id = cursor.getInt(cursor.getColumnIndex("GAME_ID"));
                Log.d("### DatabaseManager", "isRunFirst: id - " + id);
            } else {
                id = 0;
            }
            cursor.close();
            //start creating HISTORYROW FOR THE GAME CREATED.................................
            try {
                // Creates history row 0 for the game, tagged with the level in GAME_LEVEL_ so that
                // the submit handler's query finds it; the first guess overwrites this row.
                ContentValues historyValues = new ContentValues();
                historyValues.put("HISTORY_INDEX", 0);
                historyValues.put("GUESSED_LETTER", "123456");
                historyValues.put("CURRENT_EDIT", 1);
                historyValues.put("GAME_ID_REF", id);
                historyValues.put("GAME_LEVEL_", level);
                String historyTable;
                if (level == 4) {
                    historyTable = "HISTORY_TABLE4";
                } else if (level == 5) {
                    historyTable = "HISTORY_TABLE5";
                } else {
                    historyTable = "HISTORY_TABLE6";
                }
                dbManager.database.insert(historyTable, null, historyValues);
            } catch (Exception exception) {
                Log.d("### DatabaseManager", "insertHistory: error " + exception.getMessage());
            }
            //CHECK LEVEL AND SWITCH ADAPTER FROM THE RECYCLER VIEW    ....
            if(level==4 && currentGame.level==4) {
                // An adapter is matched only when level equals currentGame.level, the game loaded
                // before this call; when the two differ, GridAdapter is used whatever the level.
                level4Adapter = new MainAdapter(this, dbManager.getHistory(id, level), secretWord);
                level4Adapter.listener = this;
                boardRecycler.setAdapter(level4Adapter);
                level4Adapter.notifyDataSetChanged();
            }else if(level==5&&currentGame.level==5){
                level5Adapter = new WordAdapter(this,dbManager.getHistory(id,currentGame.level),secretWord);
                level5Adapter.listener = this;
                boardRecycler.setAdapter(level5Adapter);
                level5Adapter.notifyDataSetChanged();
            }else{
                level6Adapter = new GridAdapter(this,dbManager.getHistory(id,currentGame.level),secretWord);
                level6Adapter.listener = this;
                boardRecycler.setAdapter(level6Adapter);
                level6Adapter.notifyDataSetChanged();
            }

        }
        toggleKeyboardFab.setVisibility(View.VISIBLE);
        submitFab.setVisibility(View.VISIBLE);
        infoFab.setVisibility(View.INVISIBLE);
    }

    /**
     * Redraws the board from the stored history of currentGame at the given level and clears the
     * typed input. Unlike the restore in loadWords, only level picks the adapter, with levels
     * other than 4 and 5 getting GridAdapter; secretWord must already hold the game's word.
     */
    public static void refreshAdapter(MainActivity activity, int level) {
        Log.d(TAG, "onClick: data inserted successfully");
        // The stored guess is no longer the input.
        activity.inputValid = false;
        activity.userInput = "";
        if(level==4) {
            activity.level4Adapter = new MainAdapter(activity,activity.dbManager.getHistory(activity.currentGame.id,level) , activity.secretWord);
            activity.level4Adapter.listener = activity;
            activity.boardRecycler.setAdapter(activity.level4Adapter);
            activity.level4Adapter.notifyDataSetChanged();
        }else if(level==5){
            activity.level5Adapter = new WordAdapter(activity,activity.dbManager.getHistory(activity.currentGame.id,level) , activity.secretWord);
            activity.level5Adapter.listener = activity;
            activity.boardRecycler.setAdapter(activity.level5Adapter);
            activity.level5Adapter.notifyDataSetChanged();
        }else{
            activity.level6Adapter = new GridAdapter(activity,activity.dbManager.getHistory(activity.currentGame.id,level) , activity.secretWord);
            activity.level6Adapter.listener = activity;
            activity.boardRecycler.setAdapter(activity.level6Adapter);
            activity.level6Adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ends input for the board: the keyboard and submit buttons hide and info shows. Any status
     * other than the won string is treated as a loss and stored as the loss string in finalStatus,
     * which the info button passes to ResultDialog.
     */
    public final void showResult(String resultStatus) {
        toggleKeyboardFab.setVisibility(View.INVISIBLE);
        submitFab.setVisibility(View.INVISIBLE);
        infoFab.setVisibility(View.VISIBLE);
        if (resultStatus.equals(getString(R.string.won_status))) {
            Toast.makeText(MainActivity.this, "Hooray you did it !", Toast.LENGTH_SHORT).show();
            finalStatus  = getString(R.string.won_status);
        } else {
            Toast.makeText(MainActivity.this, "Better Luck Next Time", Toast.LENGTH_SHORT).show();
            finalStatus  = getString(R.string.loss_status);
        }
    }

}
