/*
 * Wraps a row-major letter array as a Board. charAt takes row then column, the width is the first
 * row's length, and update swaps the array and notifies observers such as LetterBoard.
 */
package app.game.puzzle.logic.grid;

import app.game.ui.Board;

/**
 * A board over a grid of letters, array[row][column].
 */
public class GridAdapter extends Board {

    public char[][] array;

    public GridAdapter(char[][] array) {
        this.array = array;
    }

    public void update(char[][] array) {
        this.array = array;
        setChanged();
        notifyObservers();
    }

    @Override
    public int getWidth() {
        return array[0].length;
    }

    @Override
    public int getHeight() {
        return array.length;
    }

    @Override
    public char charAt(int x, int y) {
        return array[x][y];
    }
}
