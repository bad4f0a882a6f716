/*
 * Tallies answers per result: record increments the array slot at the result's ordinal, so
 * counts[0] is Correct and counts[1] is Wrong.
 */
package app.game.puzzle.logic;

import android.content.Context;

/**
 * Counts the correct and wrong answers of a game screen.
 */
public class GameTimer {

    public enum Result { Correct, Wrong }

    public final int[] counts = new int[Result.values().length];

    public GameTimer(Context context, Settings settings) {
    }

    public void record(Result result) {
        counts[result.ordinal()]++;
    }
}
