/*
 * Holds the Highlight type, a mutable pair of board cells with a colour; the touch handling moves
 * its end while the player drags.
 */
package app.game.puzzle.ui;

import app.game.core.Point;

public class Highlights {

    /**
     * A line on the board from its start cell to its end cell (x = row, y = column).
     */
    public static class Highlight {
        public Point start;
        public Point end;
        public int color;

        public Highlight(Point start, Point end, int color) {
            this.start = start;
            this.end = end;
            this.color = color;
        }
    }
}
