/*
 * Persists games in SQLite. A game table holds each grid, flattened to one string, with its column
 * count and duration; a word table holds each word's game id, end cells, colour, found flag and
 * masked length. insert writes a new session and assigns ids, update and updateDuration rewrite a
 * word or a game's duration in place, and load rebuilds a session from both tables.
 */
package app.game.puzzle.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.game.core.Point;
import app.game.puzzle.logic.grid.GridAdapter;
import app.game.puzzle.ui.Highlights;

/**
 * Stores games with their grid and duration, and their words.
 */
public class GameDatabase extends SQLiteOpenHelper {

    public GameDatabase(Context context) {
        super(context, "games.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE game (id INTEGER PRIMARY KEY AUTOINCREMENT, grid TEXT, cols INTEGER, duration INTEGER)");
        db.execSQL("CREATE TABLE word (id INTEGER PRIMARY KEY AUTOINCREMENT, game_id INTEGER, word TEXT,"
                + " start_row INTEGER, start_col INTEGER, end_row INTEGER, end_col INTEGER, color INTEGER,"
                + " found INTEGER, masked_length INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores a new game and gives it and its words their ids.
     */
    public void insert(GameSession session) {
        SQLiteDatabase db = getWritableDatabase();
        // The rows are concatenated in order; the column count stored beside them lets load cut
        // the string back into rows.
        StringBuilder grid = new StringBuilder();
        for (char[] row : session.grid.array) {
            grid.append(row);
        }
        ContentValues values = new ContentValues();
        values.put("grid", grid.toString());
        values.put("cols", session.grid.getWidth());
        values.put("duration", session.duration);
        // The game row is inserted first because its id is the game_id of every word row.
        session.id = (int) db.insert("game", null, values);
        for (WordCell cell : session.cells) {
            values = wordValues(cell);
            values.put("game_id", session.id);
            values.put("word", cell.word);
            // Word text, game id and masked length are written only here; update leaves them as
            // they were.
            values.put("masked_length", cell.maskedLength);
            cell.id = (int) db.insert("word", null, values);
        }
    }

    public void update(WordCell cell) {
        // Rewrites only the fields that wordValues builds: the end cells, the colour and the found
        // flag.
        getWritableDatabase().update("word", wordValues(cell), "id = ?", new String[]{String.valueOf(cell.id)});
    }

    public void updateDuration(GameSession session) {
        ContentValues values = new ContentValues();
        values.put("duration", session.duration);
        getWritableDatabase().update("game", values, "id = ?", new String[]{String.valueOf(session.id)});
    }

    public GameSession load(int id) {
        SQLiteDatabase db = getReadableDatabase();
        String[] args = {String.valueOf(id)};
        GameSession session = new GameSession();
        session.id = id;
        try (Cursor c = db.rawQuery("SELECT grid, cols, duration FROM game WHERE id = ?", args)) {
            // Expects a stored game with this id. The grid string is split every cols characters,
            // so "ABCDEFGHIJKL" with 4 columns gives the three rows ABCD, EFGH and IJKL.
            c.moveToFirst();
            String grid = c.getString(0);
            int cols = c.getInt(1);
            char[][] array = new char[grid.length() / cols][];
            for (int row = 0; row < array.length; row++) {
                array[row] = grid.substring(row * cols, (row + 1) * cols).toCharArray();
            }
            session.grid = new GridAdapter(array);
            session.duration = c.getInt(2);
        }
        try (Cursor c = db.rawQuery("SELECT id, word, start_row, start_col, end_row, end_col, color, found, masked_length"
                + " FROM word WHERE game_id = ? ORDER BY id", args)) {
            while (c.moveToNext()) {
                Highlights.Highlight highlight = new Highlights.Highlight(new Point(c.getInt(2), c.getInt(3)),
                        new Point(c.getInt(4), c.getInt(5)), c.getInt(6));
                WordCell cell = new WordCell(c.getString(1), highlight, c.getInt(8));
                cell.id = c.getInt(0);
                // wordValues stores the found flag as a boolean, and it is read back as 1 for
                // true.
                cell.found = c.getInt(7) == 1;
                session.cells.add(cell);
            }
        }
        return session;
    }

    private static ContentValues wordValues(WordCell cell) {
        ContentValues values = new ContentValues();
        // A highlight's x is the row and its y is the column.
        values.put("start_row", cell.highlight.start.x);
        values.put("start_col", cell.highlight.start.y);
        values.put("end_row", cell.highlight.end.x);
        values.put("end_col", cell.highlight.end.y);
        values.put("color", cell.highlight.color);
        values.put("found", cell.found);
        return values;
    }
}
