/*
 * Receives the number of found words after each correct selection.
 */
package app.game.puzzle.ui;

public interface AnsweredCountListener {
    void setAnsweredCount(int count);
}
