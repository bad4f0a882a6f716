/*
 * Holds one game's state: its id, letter grid, accumulated duration and words. Completion is
 * worked out by counting found words on each call, so with no words isComplete is already true.
 * The static currentActivity points at the game screen on show.
 */
package app.game.puzzle.session;

import app.game.puzzle.logic.grid.GridAdapter;

import com.renvenia.wordgame.features.view.GamePlayActivity;

import java.util.ArrayList;
import java.util.List;

public class GameSession {

    /**
     * The game screen on show.
     */
    public static GamePlayActivity currentActivity;

    public int id;
    public GridAdapter grid;
    public int duration;
    public List<WordCell> cells = new ArrayList<>();

    public boolean isComplete() {
        return getAnsweredCount() == cells.size();
    }

    public int getAnsweredCount() {
        int count = 0;
        for (WordCell cell : cells) {
            if (cell.found) {
                count++;
            }
        }
        return count;
    }
}
