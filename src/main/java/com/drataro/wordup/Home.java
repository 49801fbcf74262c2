/*
 * Lists past games of one level as history rows. onCreate opens the database through
 * DatabaseManager and DatabaseHelper and loads the level from the GAME_LEVEL extra if it is
 * present. Each options menu item reloads the list with level 4, 5 or 6. loadHistory reads
 * matching games from GAME_TABLE, fetches each game's last guess from that level's history table,
 * builds HistoryItem rows through dbManager.addHistoryItem and binds a new HistoryAdapter with
 * this activity as its listener. All queries run on the calling thread before the progress bar is
 * hidden.
 */
package com.drataro.wordup;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.o_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import c2.a_2;
import c2.b_2;

import x1.e_2;

import app.adapter.HistoryAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.ActionBar;

import common.DatabaseManager;

import listener.OnHistoryClickListener;

import database.DatabaseHelper;

import model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

public class Home extends AppCompatActivity implements OnHistoryClickListener
{

    public RecyclerView recyclerView;
    public List<HistoryItem> historyList;
    public DatabaseManager dbManager;
    public HistoryAdapter adapter;
    public ProgressBar progressBar;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ActionBar actionBar = getSupportActionBar();
        // The theme must provide an action bar, since the result is used without a check.
        actionBar.setTitle("Game History");
        actionBar.setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        String gameLevel = intent.getStringExtra("GAME_LEVEL");
        // The helper and database are set on the manager from here. They must be in place before
        // loadHistory, which queries dbManager.database.
        dbManager = new DatabaseManager(this);
        SQLiteOpenHelper openHelper = new DatabaseHelper(dbManager.context);
        dbManager.openHelper = openHelper;
        dbManager.database = openHelper.getWritableDatabase();
        historyList = new ArrayList<>();
        // Without the extra nothing is loaded and no adapter is set until a menu item is chosen.
        if (gameLevel!=null){
            loadHistory(gameLevel);
        }
        o_2.a(this, new b_2() {
            @Override
            public void a(a_2 initializationStatus) {
            }
        });
        adView = findViewById(R.id.adViewhome);
        e_2.a_2 builder = new e_2.a_2();
        e_2 adRequest = new e_2(builder);
        adView.a(adRequest);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Each item reloads the list for a fixed level; the super result is still returned
            // after handling.
            case R.id.item1id:
                loadHistory("4");
                break;
            case R.id.item2id:
                loadHistory("5");
                break;
            case R.id.item3id:
                loadHistory("6");
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    public final void loadHistory(String gameLevel){
        historyList.clear();
        progressBar = findViewById(R.id.progressid);
        recyclerView = findViewById(R.id.recyclerviewHistory);
        recyclerView.setHasFixedSize(true);
        // gameLevel must be a decimal integer string, or parseInt throws NumberFormatException.
        int level = Integer.parseInt(gameLevel);
        ArrayList<HistoryItem> list = new ArrayList<>();
        String[] gameColumns = {"GAME_ID", "GAME_WORD", "GAME_STATUS"};
        String[] historyColumns = {"HISTORY_INDEX", "GUESSED_LETTER"};
        // The level goes into the query as a float, e.g. "GAME_LEVEL=4.0"
        String selection = "GAME_LEVEL=" + (float) level + " AND GAME_STATUS='loss_status' OR GAME_STATUS='won_status'";
        Cursor cursor = dbManager.database.query("GAME_TABLE", gameColumns, selection, null, null, null, null);
        String[] gameIds = new String[cursor.getCount()];
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and an empty list is bound.
        cursor.moveToFirst();
        int row = 0;
        while (!cursor.isAfterLast()) {
            gameIds[row] = cursor.getString(0);
            row++;
            int gameId = cursor.getInt(cursor.getColumnIndex("GAME_ID"));
            String gameWord = cursor.getString(cursor.getColumnIndex("GAME_WORD"));
            String gameStatus = cursor.getString(cursor.getColumnIndex("GAME_STATUS"));
            Log.d("### DatabaseManager", "getAllHistoryListData: historyId - " + gameId);
            Log.d("### DatabaseManager", "getAllHistoryListData: historyIndex - " + gameWord);
            Log.d("### DatabaseManager", "#######################################################");
            // Unlike the float used above, the level goes in as an integer; e.g. level 5 and game
            // 12 give GAME_LEVEL_=5 AND GAME_ID_REF=12.
            String historySelection = "GAME_LEVEL_=" + level + " AND GAME_ID_REF=" + gameId;
            Log.d("### DatabaseManager", "#######################################################");
            String historyTable = null;
            // Only levels 4, 5 and 6 have a history table; for any other level no item is added
            // for the game.
            if (level == 4) {
                historyTable = "HISTORY_TABLE4";
            } else if (level == 5) {
                historyTable = "HISTORY_TABLE5";
            } else if (level == 6) {
                historyTable = "HISTORY_TABLE6";
            }
            if (historyTable != null) {
                // Ascending HISTORY_ID order makes moveToLast land on the row with the highest id;
                // a game with no history rows adds no item.
                Cursor historyCursor = dbManager.database.query(historyTable, historyColumns, historySelection, null, null, null, "HISTORY_ID");
                // Only the latest guess of each game is shown
                if (historyCursor != null && historyCursor.moveToLast()) {
                    dbManager.addHistoryItem(list, gameId, gameWord,
                            historyCursor.getInt(historyCursor.getColumnIndex("HISTORY_INDEX")),
                            historyCursor.getString(historyCursor.getColumnIndex("GUESSED_LETTER")), gameStatus, level);
                }
                historyCursor.close();
            }
            cursor.moveToNext();
        }
        cursor.close();
        // The field now points at the new list, which the adapter also holds.
        historyList = list;
        adapter = new HistoryAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // reverseLayout shows the items in reverse of their build order.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.listener = this;
        // Hidden only once both queries have finished, since the whole load runs synchronously
        // here.
        progressBar.setVisibility(View.INVISIBLE);
        adapter.notifyDataSetChanged();
    }
}
