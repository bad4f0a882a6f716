/*
 * Builds a fresh game session from the word list and a grid size. generate filters and shuffles
 * the candidate words, places them longest first through place, masks some of them, shuffles the
 * resulting list and fills every untouched cell with a random capital letter before wrapping the
 * grid in a GridAdapter.
 */
package app.game.puzzle.logic;

import app.game.core.Direction;
import app.game.core.GameUtils;
import app.game.core.Point;
import app.game.core.process.ListProcessor;
import app.game.puzzle.logic.grid.GridAdapter;
import app.game.puzzle.session.GameSession;
import app.game.puzzle.session.WordCell;
import app.game.puzzle.ui.Highlights;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes a new game: words placed along the eight directions, crossing only on equal letters, the
 * other cells filled with random letters, and every third word masked.
 */
public class GameGenerator extends ListProcessor {

    public GameSession generate(List<String> words, int rows, int cols) {
        char[][] grid = new char[rows][cols];
        clearGrid(grid);
        List<String> pool = new ArrayList<>();
        for (String word : words) {
            // Words longer than the grid's longer side are dropped; on a 10 by 12 grid, words of
            // up to 12 letters remain.
            if (word.length() <= Math.max(rows, cols)) {
                pool.add(word);
            }
        }
        GameUtils.shuffle(pool);
        // After shuffling, at most three times the longer side is kept (36 for a 10 by 12 grid);
        // sorting longest first then places long words while the grid is still empty.
        pool = pool.subList(0, Math.min(pool.size(), 3 * Math.max(rows, cols)));
        GameUtils.sortByLengthDesc(pool);

        GameSession session = new GameSession();
        for (String word : pool) {
            // Placement stops once as many words as the longer side are in, 12 for a 10 by 12
            // grid; words that place cannot fit are skipped.
            if (session.cells.size() == Math.max(rows, cols)) {
                break;
            }
            Highlights.Highlight place = place(grid, word);
            if (place != null) {
                // The 1st, 4th, 7th and so on placed word gets a masked length between 1 and one
                // less than its length; the others get 0, meaning unmasked.
                int maskedLength = session.cells.size() % 3 == 0 ? GameUtils.randomInRange(1, word.length() - 1) : 0;
                session.cells.add(new WordCell(word, place, maskedLength));
            }
        }
        // Shuffling after masking scatters the masked words through the list.
        GameUtils.shuffle(session.cells);

        for (char[] row : grid) {
            for (int col = 0; col < cols; col++) {
                if (row[col] == '\0') {
                    row[col] = (char) ('A' + GameUtils.randomInRange(0, 25));
                }
            }
        }
        session.grid = new GridAdapter(grid);
        return session;
    }

    /**
     * Writes the word at a random free place and returns where it lies, or null when none was found.
     */
    private Highlights.Highlight place(char[][] grid, String word) {
        int last = word.length() - 1;
        for (int attempt = 0; attempt < 100; attempt++) {
            Direction direction = Direction.values()[GameUtils.randomInRange(1, 8)];
            int row = GameUtils.randomInRange(0, grid.length - 1);
            int col = GameUtils.randomInRange(0, grid[0].length - 1);
            int endRow = row + last * direction.dy;
            int endCol = col + last * direction.dx;
            // A start whose end cell would leave the grid is rejected, and a new attempt is drawn,
            // up to 100 in all.
            if (endRow < 0 || endRow >= grid.length || endCol < 0 || endCol >= grid[0].length) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i <= last; i++) {
                char c = grid[row + i * direction.dy][col + i * direction.dx];
                fits &= c == '\0' || c == word.charAt(i);
            }
            if (fits) {
                for (int i = 0; i <= last; i++) {
                    grid[row + i * direction.dy][col + i * direction.dx] = word.charAt(i);
                }
                return new Highlights.Highlight(new Point(row, col), new Point(endRow, endCol), 0);
            }
        }
        return null;
    }
}
