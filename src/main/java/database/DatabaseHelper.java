/*
 * Opens the app's SQLite file and lays out its schema: one game table plus three history tables
 * with the same columns, whose rows point to a game through GAME_ID_REF.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates GAME_TABLE and one history table per level (HISTORY_TABLE4, 5 and 6). AUTOINCREMENT
 * keeps a deleted game's id from being handed to a new game.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "wordup.db";

    public DatabaseHelper(Context context) {
        // Schema version 1; raising it makes SQLiteOpenHelper call onUpgrade on devices that
        // already hold the database.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE GAME_TABLE (GAME_ID INTEGER PRIMARY KEY AUTOINCREMENT, GAME_WORD TEXT, GAME_STATUS TEXT, GAME_LEVEL INTEGER)");
        for (int level = 4; level <= 6; level++) {
            // All three levels share one column layout and differ only in the table name's suffix.
            db.execSQL("CREATE TABLE HISTORY_TABLE" + level + " (HISTORY_ID INTEGER PRIMARY KEY AUTOINCREMENT, HISTORY_INDEX INTEGER, GUESSED_LETTER TEXT, CURRENT_EDIT INTEGER, GAME_ID_REF INTEGER, GAME_LEVEL_ INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade keeps no data: every table is dropped and then recreated empty, so stored
        // games and guesses are lost.
        db.execSQL("DROP TABLE IF EXISTS GAME_TABLE");
        for (int level = 4; level <= 6; level++) {
            db.execSQL("DROP TABLE IF EXISTS HISTORY_TABLE" + level);
        }
        onCreate(db);
    }
}
