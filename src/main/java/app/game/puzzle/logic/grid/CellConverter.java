/*
 * Maps a highlight's start and end cells to the centres of those cells; the row becomes y and the
 * column x, so row 2, column 5 gives (5.5, 2.5). The colour passes through unchanged.
 */
package app.game.puzzle.logic.grid;

import app.game.core.Converter;
import app.game.core.Point;
import app.game.core.vector.Vector2;
import app.game.puzzle.ui.Highlights;

import com.renvenia.wordgame.custom.StreakView;

/**
 * Turns a highlight's cells into a line between their centres, in cell units.
 */
public class CellConverter extends Converter<Highlights.Highlight, StreakView.StreakLine> {

    public StreakView.StreakLine convert(Highlights.Highlight highlight) {
        return new StreakView.StreakLine(center(highlight.start), center(highlight.end), highlight.color);
    }

    private static Vector2 center(Point cell) {
        return new Vector2(cell.y + 0.5f, cell.x + 0.5f);
    }
}
