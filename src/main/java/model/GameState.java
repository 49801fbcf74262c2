package model;

/**
 * One GAME_TABLE row.
 */
public class GameState {
    public int id;
    public String word;
    public String status;
    public int level;
}
