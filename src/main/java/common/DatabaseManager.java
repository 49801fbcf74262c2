package common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import model.HistoryItem;
import model.HistoryRow;

import model.GameState;

/**
 * Reads and writes games and their guesses. The activity that creates it sets openHelper and
 * database before the first call.
 */
public class DatabaseManager {

    public Context context;
    public SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;

    public DatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * Level 4 and 5 have their own history tables; any other level uses HISTORY_TABLE6.
     */
    private static String historyTable(int level) {
        return level == 4 ? "HISTORY_TABLE4" : level == 5 ? "HISTORY_TABLE5" : "HISTORY_TABLE6";
    }

    /**
     * The level's last stored game, or null when the level has none.
     */
    public GameState getLatestGame(int level) {
        String[] columns = {"GAME_ID", "GAME_WORD", "GAME_STATUS", "GAME_LEVEL"};
        Cursor cursor = database.query("GAME_TABLE", columns, "GAME_LEVEL=?", new String[]{String.valueOf(level)}, null, null, "GAME_ID");
        GameState game = null;
        if (cursor.moveToLast()) {
            game = new GameState();
            game.id = cursor.getInt(0);
            game.word = cursor.getString(1);
            game.status = cursor.getString(2);
            game.level = cursor.getInt(3);
        }
        cursor.close();
        return game;
    }

    /**
     * The game's rows of the level's history table, in the order they were tried.
     */
    public List<HistoryRow> getHistory(int gameId, int level) {
        String[] columns = {"GUESSED_LETTER", "CURRENT_EDIT"};
        Cursor cursor = database.query(historyTable(level), columns, "GAME_ID_REF=?", new String[]{String.valueOf(gameId)}, null, null, "HISTORY_INDEX");
        List<HistoryRow> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(new HistoryRow(cursor.getString(0), cursor.getInt(1)));
        }
        cursor.close();
        return rows;
    }

    public boolean updateGameStatus(String status, int gameId) {
        ContentValues values = new ContentValues();
        values.put("GAME_STATUS", status);
        return database.update("GAME_TABLE", values, "GAME_ID=?", new String[]{String.valueOf(gameId)}) > 0;
    }

    /**
     * Opens the row at index for the next guess, seeded like the first row of a new game.
     */
    public boolean insertHistory(int gameId, int index, int level) {
        ContentValues values = new ContentValues();
        values.put("HISTORY_INDEX", index);
        values.put("GUESSED_LETTER", "123456");
        values.put("CURRENT_EDIT", 1);
        values.put("GAME_ID_REF", gameId);
        values.put("GAME_LEVEL_", level);
        return database.insert(historyTable(level), null, values) > 0L;
    }

    public void onHistoryDeleted(int count) {
        Log.d("### DatabaseManager", "deleteGame: history rows deleted - " + count);
    }

    /**
     * Adds a finished game's card: its last guess over its answer.
     */
    public void addHistoryItem(List<HistoryItem> list, int gameId, String gameWord, int historyIndex, String guessedLetter, String gameStatus, int level) {
        list.add(new HistoryItem(historyIndex, level, guessedLetter, gameWord));
    }
}
